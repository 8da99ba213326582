/*
 * Panel that edits a VideoCallSettingBean handed in by showSettingUI and shared with the caller.
 * Every entry passes that same bean to the listener. refresh rereads it after camera and
 * microphone taps, so the labels follow whatever the bean holds.
 */
package com.video.videochat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.video.videochat.R
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.listener.OnVideoCallSettingListener

/**
 * The call's settings panel: camera on/off, microphone on/off, switch camera and report. The
 * microphone entry flips the switch itself before telling the listener; the camera entries leave
 * that to the listener (a VIP gate). A tap outside the entries closes the panel.
 */
class VideoCallSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mCameraText: TextView
    private val mMicText: TextView
    private var mListener: OnVideoCallSettingListener? = null
    private var mData: VideoCallSettingBean? = null

    init {
        View.inflate(context, R.layout.view_video_call_setting_layout, this)
        mCameraText = findViewById(R.id.tv_camera_text)
        mMicText = findViewById(R.id.tv_mic_text)
        // Starts hidden; only showSettingUI makes it visible.
        visibility = GONE
        setOnClickListener { dismissSettingUI() }
        mCameraText.setOnClickListener {
            // Entry taps before showSettingUI find no bean and do nothing.
            mData?.let {
                mListener?.onCameraSwitch(it)
                // Refresh runs after the listener, so the label shows whatever the listener left
                // in cameraOpen, changed or not.
                refresh()
            }
        }
        mMicText.setOnClickListener {
            mData?.let {
                // For example, muteMic false becomes true, the listener applies it, and refresh
                // then shows the mic-off label.
                it.muteMic = !it.muteMic
                mListener?.onMicSwitch(it)
                refresh()
            }
        }
        findViewById<View>(R.id.tv_switch_camera_text).setOnClickListener {
            // Switching cameras has no label here, so no refresh follows.
            mData?.let { mListener?.onSwitchClick(it) }
        }
        findViewById<View>(R.id.tv_report_text).setOnClickListener {
            // The panel closes before the report tap is passed on.
            dismissSettingUI()
            mListener?.onReportClick()
        }
    }

    fun setListener(listener: OnVideoCallSettingListener?) {
        mListener = listener
    }

    fun showSettingUI(data: VideoCallSettingBean) {
        mData = data
        refresh()
        visibility = VISIBLE
    }

    fun isShowing(): Boolean = visibility == VISIBLE

    fun dismissSettingUI() {
        visibility = GONE
    }

    private fun refresh() {
        val data = mData ?: return
        mCameraText.setText(if (data.cameraOpen) R.string.text_camera_on else R.string.text_camera_off)
        mMicText.setText(if (data.muteMic) R.string.text_mic_off else R.string.text_mic_on)
    }
}
