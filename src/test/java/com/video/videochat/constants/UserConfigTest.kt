/*
 * Writes a session through UserConfig's setters and properties, reads the preferences XML back off
 * disk, checks every getter and property returns what was set, then clears it.
 */
package com.video.videochat.constants

import android.app.QueuedWork
import com.video.basemodel.base.appContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserConfigTest {

    @Test
    fun theSessionIsWrittenToDiskAndReadBackInEveryForm() {
        val app = RuntimeEnvironment.getApplication()
        // Assigned before any UserConfig call, so the writes below have a context to use.
        appContext = app
        UserConfig.setToken("token-1")
        UserConfig.setUserId("42")
        UserConfig.setSex(null)
        UserConfig.setOpenVip(1)
        // += reads the stored count and writes back the sum; the later check expects 2, which
        // holds when the count starts from 0.
        UserConfig.freeCallCount += 2
        UserConfig.gold_coin_offer_duration = 90L

        // The values are in the preferences file, where a new process finds them.
        QueuedWork.waitToFinish()
        val file = File(app.dataDir, "shared_prefs/user_config.xml").readText()
        assertTrue(file, file.contains(">token-1<") && file.contains(">42<"))

        assertEquals("token-1", UserConfig.token)
        assertEquals("42", UserConfig.userId)
        assertEquals("42", UserConfig.getUserId())
        assertNull(UserConfig.getSex())
        assertEquals(1, UserConfig.isOpenVip)
        assertEquals(2, UserConfig.freeCallCount)
        assertEquals(90L, UserConfig.gold_coin_offer_duration)

        // After clear, token reads back null but userId reads back an empty string.
        UserConfig.clear()
        assertNull(UserConfig.token)
        assertEquals("", UserConfig.userId)
    }
}
