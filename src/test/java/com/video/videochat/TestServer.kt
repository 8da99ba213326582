package com.video.videochat

import android.os.Looper
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.video.basemodel.base.appContext
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.user.ui.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.ServerSocket
import java.util.UUID
import javax.imageio.ImageIO

/**
 * The server stand-in for tests: started once per test JVM on a free port, the app's base URL
 * setting (AppEnvConfig) pointed at it before any client is built. Its clock runs [clockOffset]
 * ahead of the real one.
 */
object TestServer {

    @Volatile
    var clockOffset = 0L

    @Synchronized
    fun start() {
        if (BackendServer.backend != null) return
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(AppEnvConfig.API_URL_SETTING, "http://127.0.0.1:$port/")
        BackendServer.start(clock = { System.currentTimeMillis() + clockOffset })
    }

    /**
     * What a test of the app's client needs: the app context, utilcode set up as its start-up provider
     * does in the app, a device of its own (so that its visitor is new) and the running server.
     */
    fun startForNewDevice() {
        appContext = RuntimeEnvironment.getApplication()
        Utils.init(appContext)
        Settings.Secure.putString(appContext.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        start()
    }

    /** Runs the main looper, letting the server's answers arrive, until [done] holds (10 s at most). */
    fun waitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the condition did not come true in time")
    }

    /**
     * A new visitor logged in as a user does it: the agreement given, the visitor login pressed on
     * LoginActivity, until the IM login has passed and MainActivity is started. Returns the login screen.
     */
    fun loginNewVisitor(): LoginActivity {
        startForNewDevice()
        AppConfigData.agreeAgreement = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.visitor_login_layout).performClick()
        waitUntil { login.isFinishing }
        check(UserConfig.loginStatus == 1)
        return login
    }

    /** A flag picture (24 x 16) for the country [code], where the app keeps its flags. */
    fun writeFlag(code: String) = File(appContext.filesDir, "flags/${code.lowercase()}.png").let {
        it.parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** A new default EventBus: a screen that an earlier test left alive hears none of this test's events. */
    fun newEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}
