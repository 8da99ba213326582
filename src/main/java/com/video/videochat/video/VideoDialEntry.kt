package com.video.videochat.video

import android.app.Activity
import android.content.Context
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.NotificationHelper
import com.video.videochat.utils.ProhibitHelper
import com.video.videochat.video.activity.VideoCallActivity

/**
 * Where every call screen is opened from: outgoing calls behind the VIP and coin gates, and the
 * anchors' incoming calls. Holds the app-wide call state.
 */
object VideoDialEntry {

    /** A call screen is open. */
    var mVideoCalling = false

    /** The record of the call in progress. */
    var mCurrentRecodeId: String? = ""

    /** Records of anchor calls already taken up, so a repeated invitation is not dialled again. */
    val mHangupIdList = HashSet<String?>()

    /**
     * Calls the anchor of params. Without VIP or a free call onVipGuide runs; with too few coins
     * for one minute (and no free call) onCoinGuide runs; else the call screen opens.
     */
    fun startCall(
        activity: Activity,
        params: VideoCallParamsBean,
        onCoinGuide: () -> Unit,
        onVipGuide: () -> Unit,
        scene: VideoCallScene,
        inducedWindow: Boolean = false
    ) {
        if (mVideoCalling) return
        when {
            !VipHelper.canVipPrivileges() && UserConfig.freeCallCount == 0 -> onVipGuide()
            UserConfig.userCoinBalance < params.callPrice && UserConfig.freeCallCount == 0 -> onCoinGuide()
            else -> VideoCallActivity.startActivity(activity, params, scene, inducedWindow)
        }
    }

    fun getVideoCallModel(anchor: AnchorEntity): VideoCallParamsBean = VideoCallParamsBean().apply {
        userId = anchor.userId
        nickName = anchor.nickname
        avatarUrl = anchor.avatarUrl
        callPrice = anchor.price
    }

    /**
     * The params of the anchor a call message names (MsgUtils puts her in receiveId); callOut
     * false answers her own room.
     */
    fun getVideoCallModel(msg: MsgItemBean, callOut: Boolean): VideoCallParamsBean =
        VideoCallParamsBean().apply {
            userId = msg.receiveId
            nickName = msg.receiveNickName ?: msg.nickName
            avatarUrl = msg.anchorAvatarUrl
            pictureFrame = msg.videoPicFrame
            callPrice = msg.price
            this.callOut = callOut
            if (!callOut) {
                roomId = msg.roomId ?: ""
                recordId = msg.recodeId ?: ""
            }
        }

    /** Opens the ringing screen of an anchor's call. */
    fun anchorVideoCall(activity: Activity, msg: MsgItemBean, scene: VideoCallScene) {
        mHangupIdList.add(msg.recodeId)
        VideoCallActivity.startActivity(activity, getVideoCallModel(msg, false), scene)
    }

    /**
     * An anchor calls: in the background a notification leads to the ringing screen
     * (MainActivity.onNewIntent); in the foreground it opens at once unless the screen in front
     * may not be interrupted.
     */
    fun receiveAnchorCall(context: Context, msg: MsgItemBean, scene: VideoCallScene) {
        if (mVideoCalling || mHangupIdList.contains(msg.recodeId)) return
        if (!KtxAppLifeObserver.mAppForeground) {
            NotificationHelper.notifyBackGroundForVideo(context, msg)
        } else if (context is Activity && ProhibitHelper.canAnchorVideoCall()) {
            mVideoCalling = true
            anchorVideoCall(context, msg, scene)
        }
    }
}
