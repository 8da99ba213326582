package com.video.videochat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.ui.LoginActivity

/**
 * The launcher: shows its theme's splash, then opens MainActivity for a stored session and
 * LoginActivity otherwise.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserConfig.loginStatus == 1) {
            MainActivity.startActivity(this)
        } else {
            LoginActivity.startActivity(this)
        }
        finish()
    }
}
