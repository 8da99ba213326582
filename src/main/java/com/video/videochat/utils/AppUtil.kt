package com.video.videochat.utils

import android.app.Activity
import com.video.videochat.AppLifecycle
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import java.util.Locale

object AppUtil {

    /** A price in cents as shown to the user, e.g. 999 as "$9.99". */
    fun getShowPrice(price: Int): String = String.format(Locale.US, "$%.2f", price / 100.0)

    /** True while the home screen is in front: the only screen that shows in-app message bars. */
    fun onSpecialActivity(): Boolean = AppLifecycle.getActivity() is MainActivity

    /** The IM login failed after the server login: the stored session is dropped, so the user logs in again. */
    fun loginFailUtils(activity: Activity) {
        UserConfig.clear()
    }
}
