/*
 * Hands out the activity's default ViewModel factory, reading it from the activity only when the
 * function is invoked.
 */
package com.video.videochat.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
