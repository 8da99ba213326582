package com.video.basemodel.ext.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Whether the app is in the foreground. The Application registers it with
 * ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver).
 */
object KtxAppLifeObserver : DefaultLifecycleObserver {

    @Volatile
    var mAppForeground = false

    override fun onStart(owner: LifecycleOwner) {
        mAppForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        mAppForeground = false
    }
}
