/*
 * Robolectric tests that build the call screen's views on a themed application context and drive
 * them through clicks and through the main looper's clock. Each test checks one behaviour by what
 * a user would see or what a listener hears: how the gift queue is timed, which callbacks the
 * setting panel fires, where the camera-off mask lands when the two video windows swap, and
 * whether answering stops the ringing animators.
 */
package com.video.videochat.view

import android.animation.AnimationHandler
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.video.videochat.R
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.listener.OnVideoCallSettingListener
import com.video.videochat.video.view.VideoCallConnectView
import com.video.videochat.video.view.VideoCallSettingView
import com.video.videochat.video.view.VideoCallVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The call screen's gift queue, settings panel, video windows and ringing view. */
@RunWith(RobolectricTestRunner::class)
class CallViewsTest {

    @Test
    fun giftAnimationsShowOneAtATime() {
        // Each task's lambda receives the text it was queued with, so shown records the order in
        // which the texts were displayed.
        val shown = mutableListOf<String>()
        MsgQueueHelper.addTask(TaskStack("a", "first") { shown.add(it) })
        MsgQueueHelper.addTask(TaskStack("a", "second") { shown.add(it) })
        // idle runs only what is due now, so just the first task has shown; the second waits until
        // the first one's display time ends.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), shown)
        // Advancing the clock by exactly SHOW_TIME is enough to end the first display and start
        // the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MsgQueueHelper.SHOW_TIME))
        assertEquals(listOf("first", "second"), shown)
    }

    /**
     * This is a getter, so each use makes a fresh wrapper; the app theme lets the views inflate
     * their themed layouts.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Videochat_android)

    @Test
    fun settingPanelFlipsTheMicAndLeavesTheCameraToTheListener() {
        val panel = VideoCallSettingView(context)
        val told = mutableListOf<String>()
        panel.setListener(object : OnVideoCallSettingListener {
            override fun onCameraSwitch(data: VideoCallSettingBean) { told.add("camera ${data.cameraOpen}") }
            override fun onMicSwitch(data: VideoCallSettingBean) { told.add("mic ${data.muteMic}") }
            override fun onSwitchClick(data: VideoCallSettingBean) { told.add("switch") }
            override fun onReportClick() { told.add("report") }
        })
        val data = VideoCallSettingBean()
        panel.showSettingUI(data)
        assertTrue(panel.isShowing())
        // The panel flips muteMic to true before the listener sees it, which means the mic starts
        // unmuted in a default bean.
        panel.findViewById<View>(R.id.tv_mic_text).performClick()
        // The camera click reports cameraOpen unchanged, true in a default bean; actually turning
        // the camera off is left to the listener.
        panel.findViewById<View>(R.id.tv_camera_text).performClick()
        panel.findViewById<View>(R.id.tv_report_text).performClick()
        // The switch button is never clicked, so no "switch" entry is expected; by the end the
        // panel has closed.
        assertEquals(listOf("mic true", "camera true", "report"), told)
        assertFalse(panel.isShowing())
    }

    @Test
    fun theCameraOffMaskCoversTheSelfViewWhereverTheWindowsSwapIt() {
        val video = VideoCallVideoView(context)
        val data = VideoCallSettingBean().apply { cameraOpen = false }
        // userId names the local user here, and cameraSwitch is called only after setSettingData
        // has stored it.
        video.setSettingData(VideoCallParamsBean().apply { userId = "10001" }, data)
        video.cameraSwitch(data)
        val small = video.mViewBind.textureSmallView.bindView.ivSmallVideoMask
        val large = video.mViewBind.ivLargerMask
        // self in the small window, the remote stream large
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(small.visibility, large.visibility))
        // Clicking the small window swaps the two streams, and the mask must follow the self view
        // into the large window.
        video.mViewBind.textureSmallView.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(small.visibility, large.visibility))
    }

    @Test
    fun anIncomingCallShownTwiceLeavesNoShakeRunningOnceAnswered() {
        val view = VideoCallConnectView(context)
        val params = VideoCallParamsBean().apply { callOut = false }
        // This is a baseline count of animators registered for frames, so animators other code
        // leaves running do not change the result.
        val running = AnimationHandler.getAnimationCount()
        // Showing the incoming call twice could start a second shake; if one were left running,
        // the count would stay above the baseline after cancelAnim.
        repeat(2) { view.startVideoCall(params, VideoCallConnectView.VideoCallState.WAITING_RECEIVE) }
        view.cancelAnim()
        // the animators still asking for frames: answering leaves neither shake among them
        assertEquals(running, AnimationHandler.getAnimationCount())
    }
}
