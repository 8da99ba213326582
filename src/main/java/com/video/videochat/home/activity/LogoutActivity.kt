package com.video.videochat.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.video.videochat.constants.UserConfig

/**
 * A forced logout: forgets the session, logs out of IM and starts the app again at its launcher
 * in a new task, which closes every screen (the launcher then shows Login).
 */
class LogoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserConfig.clear()
        NIMClient.getService(AuthService::class.java).logout()
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }
}
