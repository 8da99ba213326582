package com.video.videochat.setting.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.video.videochat.AppEnvConfig
import com.video.videochat.R

/**
 * Shows the server address the app talks to (AppEnvConfig). Incoming video calls are not shown
 * over it (ProhibitVideoCallList).
 */
class EnvSwitcherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_env_switcher_layout)
        findViewById<TextView>(R.id.tv_env_show).text = AppEnvConfig.API_ENV_URL
    }
}
