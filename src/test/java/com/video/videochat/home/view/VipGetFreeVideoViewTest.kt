package com.video.videochat.home.view

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.video.basemodel.base.appContext
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen's free-call entry: shown to VIP users, and a received call makes the next one due an interval later. */
@RunWith(RobolectricTestRunner::class)
class VipGetFreeVideoViewTest {

    @Test
    fun aReceivedFreeCallMakesTheNextOneDueOneIntervalLater() {
        val app = RuntimeEnvironment.getApplication()
        appContext = app
        val view = VipGetFreeVideoView(ContextThemeWrapper(app, R.style.Theme_Videochat_android))

        UserConfig.setOpenVip(0)
        view.startAnim()
        assertEquals(View.GONE, view.visibility)
        UserConfig.setOpenVip(1)
        view.startAnim()
        assertEquals(View.VISIBLE, view.visibility)
        view.cancelAnim()

        UserConfig.vipGetFreeVideoTime = 0L
        view.setData(3600, 7200)
        val before = System.currentTimeMillis()
        view.receiveFreeCallSuccess()
        val due = UserConfig.vipGetFreeVideoTime
        assertTrue(due >= before + 3_600_000 && due <= System.currentTimeMillis() + 3_600_000)
        // A second success inside the window does not push the next call further out.
        view.receiveFreeCallSuccess()
        assertEquals(due, UserConfig.vipGetFreeVideoTime)
    }
}
