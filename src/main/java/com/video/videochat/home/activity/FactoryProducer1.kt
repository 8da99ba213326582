package com.video.videochat.home.activity

import androidx.activity.ComponentActivity

internal class FactoryProducer1(
    private val activity: ComponentActivity
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * Returns the activity's default factory, read on each call, not cached.
     */
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
