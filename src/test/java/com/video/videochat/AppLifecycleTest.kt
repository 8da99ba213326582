package com.video.videochat

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Application's observers: AppLifecycle knows the activity in front (the floating call
 * invitation opens on it) and KtxAppLifeObserver whether the app is in the foreground (Main then
 * shows messages in the app, else as notifications).
 */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {

    @Test
    fun observersFollowTheActivityInFront() {
        // A device runs the manifest's startup provider before the Application; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.video.videochat.androidx-startup")

        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        assertSame(screen.get(), AppLifecycle.getActivity())
        assertTrue(KtxAppLifeObserver.mAppForeground)

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(KtxAppLifeObserver.mAppForeground)

        screen.destroy()
        assertNull(AppLifecycle.getActivity())
    }
}
