package com.video.videochat

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.drake.brv.PageRefreshLayout
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.video.basemodel.base.appContext
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig

/**
 * The Application. It sets the contexts that the base library and the helpers read first
 * (appContext, App.sInstance, App.context), starts the IM with the stored session and Adjust (its
 * attribution's network to AppConfigData.adjustNetwork), and registers the lifecycle observers:
 * AppLifecycle for the activity in front, KtxAppLifeObserver for the app in the foreground.
 */
class App : Application() {

    companion object {
        lateinit var sInstance: App

        val context: Context
            get() = sInstance

        fun getApplication(): Application = sInstance
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        appContext = this
        // the server counts pages from 0, as the list view models do
        PageRefreshLayout.startIndex = 0
        NIMClient.init(this, loginInfo(), null)
        Adjust.onCreate(AdjustConfig(this, AppEnvConfig.ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_SANDBOX).apply {
            setOnAttributionChangedListener { AppConfigData.adjustNetwork.postValue(it.network) }
        })
        registerActivityLifecycleCallbacks(AppLifecycle)
        // The manifest's startup provider has started the process lifecycle before this runs.
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
    }

    /**
     * A stored session logs in to the IM at start (MainActivity opens straight from the splash);
     * logged out there is none, and LoginActivity logs in after the server login.
     */
    private fun loginInfo(): LoginInfo? = if (UserConfig.loginStatus == 1) {
        LoginInfo.LoginInfoBuilder.loginInfoDefault(UserConfig.userId, UserConfig.imToken).build()
    } else {
        null
    }
}
