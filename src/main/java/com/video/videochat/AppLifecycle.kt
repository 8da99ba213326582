package com.video.videochat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import java.lang.ref.WeakReference

/**
 * Keeps the activity in front, for code that opens a screen without one at hand
 * (VideoInductionHelper), and tells Adjust of it (its session tracking). The Application
 * registers it for the activity callbacks.
 */
object AppLifecycle : Application.ActivityLifecycleCallbacks {

    private var mActivity: WeakReference<Activity>? = null

    fun getActivity(): Activity? = mActivity?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        mActivity = WeakReference(activity)
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (getActivity() === activity) {
            mActivity = null
        }
    }
}
