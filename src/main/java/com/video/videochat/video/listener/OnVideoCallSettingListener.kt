package com.video.videochat.video.listener

import com.video.videochat.video.bean.VideoCallSettingBean

/** The entries of the call's settings panel (VideoCallSettingView), each with the call's switches. */
interface OnVideoCallSettingListener {
    fun onCameraSwitch(data: VideoCallSettingBean)

    fun onMicSwitch(data: VideoCallSettingBean)

    fun onSwitchClick(data: VideoCallSettingBean)

    fun onReportClick()
}
