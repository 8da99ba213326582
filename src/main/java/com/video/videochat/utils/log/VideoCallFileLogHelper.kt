/*
 * Writes a per-call text log through one FileLogHelper. logHeadInfo opens a call's block with a
 * start banner and the device state, logFile appends free text during the call, and logTailInfo
 * closes the block with an end banner. The header and the tail both go through fileHeader, while
 * only logFile uses file.
 */
package com.video.videochat.utils.log

import android.content.Context

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.netease.nimlib.sdk.NIMClient
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.DeviceUtils
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.video.VideoCallParamsBean

/**
 * Description: 视频通话日志文件帮助类
 **/
object VideoCallFileLogHelper {

    /**
     * Created on first use and shared by all three methods, so every call's entries go to the same
     * helper.
     */
    private val mFileLogHelper: FileLogHelper by lazy { FileLogHelper() }

    /**
     * 日志文件
     */
    fun logFile(context: String) {
        mFileLogHelper.file(context)
    }

    /**
     * 日志头部信息记录
     */
    fun logHeadInfo(context: Context, videoCallParamsBean: VideoCallParamsBean) {
        val info = StringBuilder()
        info.append("\n")
        // Permissions and VPN state are read for the local device only; they are labelled as
        // caller or receiver fields depending on callOut.
        val isGrantedCamera = XXPermissions.isGranted(context, Permission.CAMERA)
        val isGrantedMicro = XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
        val isVpnGranted = DeviceUtils.isVpnEnabled(context)
        info.append("--------------- ROOM_ID ${videoCallParamsBean.roomId} video call start --------------").append("\n").append("\n")
        // When callOut is true the local user placed the call, so UserConfig.userId is the caller
        // and the bean's userId is the receiver; otherwise the two swap. For example, an incoming
        // call with the camera allowed writes "receiverUserCamera     : 1".
        if (videoCallParamsBean.callOut) {
            info.append("callerUserId           : ").append(UserConfig.userId).append("\n")
            info.append("receiverUserId         : ").append(videoCallParamsBean.userId).append("\n")
            info.append("callerUserCamera       : ").append(if (isGrantedCamera) 1 else 0).append("\n")
            info.append("callerUserMicro        : ").append(if (isGrantedMicro) 1 else 0).append("\n")
            info.append("callerUserVPN          : ").append(if (isVpnGranted) 1 else 0).append("\n")
            info.append("callerUserNetwork      : ").append(NetworkStateHelper.getNetworkType()).append("\n")
            info.append("callerUserApp          : ").append("Android").append("\n")
            info.append("callerUserAppVersion   : ").append("1.0.0").append("\n")
        } else {
            info.append("callerUserId           : ").append(videoCallParamsBean.userId).append("\n")
            info.append("receiverUserId         : ").append(UserConfig.userId).append("\n")
            info.append("receiverUserCamera     : ").append(if (isGrantedCamera) 1 else 0).append("\n")
            info.append("receiverUserMicro      : ").append(if (isGrantedMicro) 1 else 0).append("\n")
            info.append("receiverUserVPN        : ").append(if (isVpnGranted) 1 else 0).append("\n")
            info.append("receiverUserNetwork    : ").append(NetworkStateHelper.getNetworkType()).append("\n")
            info.append("receiverUserApp        : ").append("Android").append("\n")
            info.append("receiverUserAppVersion : ").append("1.0.0").append("\n")
        }
        // Appends the IM client's status, in its string form, as it stands when the header is
        // built.
        info.append("imUserOnlineState : ").append(NIMClient.getStatus()).append("\n")
        info.append("logCollection : ").append("user").append("\n")
        info.append("\n")
        mFileLogHelper.fileHeader(info.toString())
    }

    /**
     * 日志尾部记录
     */
    fun logTailInfo(roomId: String) {
        val info = "--------------- ROOM_ID $roomId video call end ---------------\n"
        // The banner is wrapped in blank lines so it stands apart from the entries before it.
        mFileLogHelper.fileHeader("\n${info}\n")
    }
}
