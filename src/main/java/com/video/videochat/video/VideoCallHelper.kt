/*
 * Wraps one lazily created ZEGO Express engine for a one-to-one video call: logging into a room,
 * publishing the local stream, playing the peer's stream into a TextureView, and tearing it all
 * down. Callers first store the call state with setVideoData and attach an IVideoEventHandler with
 * setEventHandler, then call loginRoom. A CONNECTED room state only starts publishing when a bean
 * is already stored. The engine callbacks read the stored VideoCallInteractBean at event time and
 * turn SDK events (room connected, publishing started, first frame, peer left, poor network) into
 * listener calls, while logging to files and reporting nonzero error codes through
 * StatisticsAnswerPassRate. onDestroy ends one call and keeps the engine, while onDestroyEngine
 * releases it.
 */
package com.video.videochat.video

import android.view.TextureView
import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.util.TimeManager
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.utils.log.StatisticsAnswerPassRate
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.ZegoFileLogHelper
import com.video.videochat.video.bean.VideoCallInteractBean
import com.video.videochat.video.listener.IVideoEventHandler
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import java.util.ArrayList
import org.json.JSONObject

/**
 * 视频通话
 */
object VideoCallHelper {
    //即构
    val mZegoEngine: ZegoExpressEngine by lazy {
        //音视频SDK
        val profile = ZegoEngineProfile()
        profile.appID = AppConfigData.zegoAppId
        //填写从 ZEGO 控制台上申请到的 App Sign；
        profile.appSign = AppConfigData.zegoAppSign
        //填写场景
        profile.scenario = ZegoScenario.GENERAL
        profile.application = App.getApplication()
        // The engine is created on first access of mZegoEngine from any method, with no event
        // handler, so no callbacks arrive until setEventHandler installs one.
        ZegoExpressEngine.createEngine(profile, /* event hanler instance */null)
    }


    /**
     * Current call state shared by all callbacks. Most callbacks skip their call logic while it is
     * null. They treat time equal to 0 as the phase before the call is connected and a positive
     * time as an ongoing call.
     */
    private var mVideoCallBean: VideoCallInteractBean? = null
    /**
     * Receiver of all call events. Either setter replaces it, and the installed engine handler
     * reads this field on every event, so a replacement takes effect at once.
     */
    private var mIVideoEventHandler: IVideoEventHandler? = null


    /**
     * Only the reference is stored, so later changes to the bean's fields, such as time, are seen
     * by the callbacks.
     */
    fun setVideoData(data: VideoCallInteractBean) {
        mVideoCallBean = data
    }

    /**
     * User status notification is switched on so that onRoomUserUpdate reports users leaving,
     * which the peer-left hang-up below depends on. The local id comes from UserConfig and is not
     * checked here.
     */
    fun loginRoom(roomId: String?) {
        val user = ZegoUser(UserConfig.userId)
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        mZegoEngine.loginRoom(roomId, user, config)
    }

    /**
     * Swaps only the listener and leaves the engine handler as it is; passing null silences every
     * listener call without detaching the SDK callbacks.
     */
    fun setVideoEventListener(listener: IVideoEventHandler?) {
        mIVideoEventHandler = listener
    }

    fun setEventHandler(listener: IVideoEventHandler) {
        mIVideoEventHandler = listener
        // Any earlier handler is cleared before the new anonymous handler is attached, so only
        // this one receives events.
        mZegoEngine.setEventHandler(null)
        mZegoEngine.setEventHandler(object : IZegoEventHandler() {
            //房间流更新回调
            override fun onRoomStreamUpdate(roomID: String, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject) {
                // The stream and user ids are joined with commas; a null list prints as null.
                LogUtils.e("ZegoCall", "onRoomStreamUpdate >>>> roomId = $roomID   streamIDs = ${streamList?.joinToString(",") { it.streamID }}   userIds = ${streamList?.joinToString(",") { it.user.userID }}")
                ZegoFileLogHelper.logFile("onRoomStreamUpdate:  < ZegoUpdateType = ${updateType.value()}  jsonObject = $extendedData > ")
            }

            //房间状态回调
            override fun onRoomStateUpdate(roomID: String, roomState: ZegoRoomState, errorCode: Int, jsonObject: JSONObject?) {
                mVideoCallBean?.let {
                    LogUtils.e("ZegoCall", "onRoomStateUpdate >>>> roomID = $roomID   code = $errorCode   roomState = $roomState")
                    // Only a successful CONNECTED state starts publishing, using the local userId
                    // as the stream id; the listener is told even when that userId is null and
                    // nothing is actually published.
                    if (errorCode == 0 && roomState.value() == ZegoRoomState.CONNECTED.value()) { //登录房间成功，开始推流。
                        startPublishingStream(it.userId)
                        mIVideoEventHandler?.startPublishingStream(it.userId)
                    }
                    // Any nonzero error code is reported, whatever the room state; callOut is sent
                    // as 1 for the caller and 0 for the callee.
                    if (errorCode != 0) {//异常情况，统计上报
                        StatisticsAnswerPassRate.logBehavior("room_state", if (it.callOut) 1 else 0, it.userId, it.roomId, TimeManager.getServiceTime(), roomState.value(), errorCode)
                    }
                }
            }

            //房间用户更新回调
            override fun onRoomUserUpdate(roomID: String, updateType: ZegoUpdateType, userList: ArrayList<ZegoUser>?) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                // Events are ignored while no call bean is stored.
                mVideoCallBean?.let { bean ->
                    LogUtils.e("ZegoCall", "onRoomUserUpdate >>>> roomID = ${bean.roomId} updateType = $updateType  userIds = ${userList?.joinToString(",") { it.userID }}")
                    // Only events for the stored room can end the call. For example, a DELETE for
                    // users [a, b] with otherUserId b leaves collect = [b], so the listener hangs
                    // up with HANG_UP_MSG and the current time. ADD events and deletions of other
                    // users end nothing.
                    if (bean.roomId == roomID) {
                        if (updateType.value() == ZegoUpdateType.DELETE.value() && userList != null) {
                            val collect = userList.filter { it.userID == bean.otherUserId }.toList()
                            if (collect.isNotEmpty()) {//对方已经退出
                                mIVideoEventHandler?.hangupVideo(VideoNotificationConstant.HANG_UP_MSG, bean.time)
                            }
                        }
                    }
                    // Every user update is reported while a bean is stored, including additions
                    // and updates for other rooms.
                    StatisticsAnswerPassRate.logBehavior("room_user_state", if (bean.callOut) 1 else 0, bean.userId, bean.roomId, TimeManager.getServiceTime(), updateType.value())
                }
            }

            //房间状态变化回调
            override fun onRoomStateChanged(roomID: String, reason: ZegoRoomStateChangedReason, errorCode: Int, jsonObject: JSONObject) {
                ZegoFileLogHelper.logFile("onRoomStateChanged:  < ZegoRoomStateChangedReason = $reason  errorCode = $errorCode  jsonObject = $jsonObject> ")
                // Only LOGINED gets an extra verbose log; every other reason is only written to
                // the file log above.
                when (reason.value()) {
                    ZegoRoomStateChangedReason.LOGINED.value() -> {
                        LogUtils.v("Log in to the room successfully")
                    }
                }
            }

            //推流状态回调
            override fun onPublisherStateUpdate(streamID: String, state: ZegoPublisherState, errorCode: Int, extendedData: JSONObject) {
                LogUtils.e("ZegoCall", "onPublisherStateUpdate >>>> streamID = $streamID  + errorCode = $errorCode + value = ${state.value()}")
                mVideoCallBean?.let { bean ->
                    if (bean.callOut && errorCode == 0 && state.value() == ZegoPublisherState.PUBLISHING.value() && bean.time == 0L) {
                        bean.roomId?.let {
                            mIVideoEventHandler?.videoCall(it, bean.otherUserId)
                        }
                    } else if (!bean.callOut && errorCode == 0 && bean.openWaitVideo && state.value() == ZegoPublisherState.PUBLISHING.value() && bean.time == 0L) {
                        mIVideoEventHandler?.playerVideo(true)
                    }
                    if (errorCode != 0) { //异常情况，统计上报
                        StatisticsAnswerPassRate.logBehavior("publishing_stream", if (bean.callOut) 1 else 0, bean.userId, bean.roomId, TimeManager.getServiceTime(), state.value(), errorCode)
                    }
                }
                ZegoFileLogHelper.logFile("onPublisherStateUpdate:  < ZegoPublisherState = ${state.value()} streamID = $streamID  errorCode = $errorCode  extendedData = $extendedData >")
                //停止推流
                if (errorCode != 0) {
                    if (state == ZegoPublisherState.NO_PUBLISH) {
                        LogUtils.e("ZegoCall", "stop streaming callback")
                        mIVideoEventHandler?.finishPage()
                    }
                }
            }

            //拉流回调
            override fun onPlayerStateUpdate(streamID: String, state: ZegoPlayerState, errorCode: Int, extendedData: JSONObject) {
                LogUtils.e("ZegoCall", "onPlayerStateUpdate >>>> streamID = $streamID  +  errorCode = $errorCode + value = ${state}")
                mVideoCallBean?.let { bean ->
                    if (bean.time > 0) {
                        if (state.value() == ZegoPlayerState.NO_PLAY.value()) {//需要从新拉流。
                            LogUtils.e("ZegoCall", "onPlayerStateUpdate >>>> Re-pull the flow")
                            mIVideoEventHandler?.startPlayingStream(bean.otherUserId)
                        }
                    }
                    if (errorCode != 0) {//异常情况，统计上报
                        StatisticsAnswerPassRate.logBehavior("playing_stream", if (bean.callOut) 1 else 0, bean.userId, bean.roomId, TimeManager.getServiceTime(), state.value(), errorCode)
                    }
                }
                ZegoFileLogHelper.logFile("onPlayerStateUpdate:  < ZegoPlayerState = ${state.value()} streamID = $streamID  errorCode = $errorCode  extendedData = $extendedData > ")
            }

            //通话网络状态
            override fun onNetworkQuality(userID: String?, upstreamQuality: ZegoStreamQualityLevel, downstreamQuality: ZegoStreamQualityLevel) {
                ZegoFileLogHelper.logFile("onNetworkQuality:  < userID = $userID  upstreamQuality = ${upstreamQuality.value()}   downstreamQuality = ${downstreamQuality.value()} >")
                mVideoCallBean?.let { bean ->
                    if (upstreamQuality > ZegoStreamQualityLevel.MEDIUM || downstreamQuality > ZegoStreamQualityLevel.MEDIUM) {
                        if (bean.time > 5) {
                            if (userID == null) {
                                //标记己方网络差
                                mIVideoEventHandler?.showMineBadNetView()
                            } else {
                                //标记对方网络差
                                mIVideoEventHandler?.showOtherBadNetView()

                            }
                        }
                    }
                }

            }


            override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
                LogUtils.e("ZegoCall", "onPlayerRecvVideoFirstFrame >>>> The first pull flow is successful")
                mVideoCallBean?.let { bean ->
                    if (bean.time == 0L) {
                        mIVideoEventHandler?.startRenderReady(bean.recordId)
                    }
                }
                ZegoFileLogHelper.logFile("onPlayerRecvVideoFirstFrame: streamID = $streamID")

            }

            override fun onPlayerRecvAudioFirstFrame(streamID: String?) {
                ZegoFileLogHelper.logFile("onPlayerRecvAudioFirstFrame: streamID = $streamID")
            }

            /**********************************************通话质量数据**************************************************/


            override fun onPublisherQualityUpdate(streamID: String?, quality: ZegoPublishStreamQuality?) {
                // Quality snapshots are only written to the file log, and a null snapshot is
                // skipped; nothing here reaches the listener.
                quality?.let {
                    ZegoFileLogHelper.logFile("onPublisherQualityUpdate:  <streamID = $streamID" + "  videoCaptureFPS = ${quality.videoCaptureFPS}" + "  videoEncodeFPS = ${quality.videoEncodeFPS}" + "  videoSendFPS = ${quality.videoSendFPS}" + "  videoKBPS = ${quality.videoKBPS}" + "  audioCaptureFPS = ${quality.audioCaptureFPS} " + " audioSendFPS = ${quality.audioSendFPS}" + "  audioKBPS = ${quality.audioKBPS}" + "  rtt = ${quality.rtt}" + "  packetLostRate = ${quality.packetLostRate}" + "   ZegoStreamQualityLevel = ${quality.level.value()}" + "  > ")
                }


            }


            override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {
                // Same as the publisher quality log, for the playing side; it adds receive rates,
                // break rates, mos and peer-to-peer figures.
                quality?.let {
                    ZegoFileLogHelper.logFile("onPlayerQualityUpdate:  <streamID = $streamID" + "  videoRecvFPS = ${quality.videoRecvFPS}" + "  videoBreakRate = ${quality.videoBreakRate}" + "  audioRecvFPS = ${quality.audioRecvFPS}" + "  audioKBPS = ${quality.audioKBPS}" + "  audioBreakRate = ${quality.audioBreakRate}" + "  mos = ${quality.mos} " + " rtt = ${quality.rtt}" + "  packetLostRate = ${quality.packetLostRate}" + "  peerToPeerDelay = ${quality.peerToPeerDelay}" + "   peerToPeerPacketLostRate = ${quality.peerToPeerPacketLostRate}" + " ZegoStreamQualityLevel  = ${quality.level.value()}" + "  > ")
                }


            }

            override fun onPublisherSendVideoFirstFrame(channel: ZegoPublishChannel?) {
                ZegoFileLogHelper.logFile("onPublisherSendVideoFirstFrame:  < ZegoPublishChannel = ${channel?.value()}> ")
            }

            override fun onPublisherCapturedAudioFirstFrame() {
                ZegoFileLogHelper.logFile("onPublisherCapturedAudioFirstFrame: ")
            }

            override fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
                // Remote device states are only logged, and a null state is skipped.
                state?.let { ZegoFileLogHelper.logFile("onRemoteCameraStateUpdate: < streamID = $streamID  ZegoRemoteDeviceState = ${it.value()}") }
            }

            override fun onRemoteMicStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
                state?.let { ZegoFileLogHelper.logFile("onRemoteCameraStateUpdate: < streamID = $streamID  ZegoRemoteDeviceState = ${it.value()}") }
            }


            override fun onRemoteSpeakerStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
                state?.let { ZegoFileLogHelper.logFile("onRemoteSpeakerStateUpdate: < streamID = $streamID  ZegoRemoteDeviceState = ${it.value()}") }
            }

        })
    }

    /** 推流 */
    fun startPublishingStream(userId: String?) {
        // The log line is written even when userId is null, but then no stream is published. The
        // stream id is the user's own id, so the peer plays it by that id.
        VideoCallFileLogHelper.logFile("start publishing stream")
        //开始推流
        userId?.let { mZegoEngine.startPublishingStream(it) }
    }

    /** 拉流 */
    fun startPlayingStream(streamId: String?, playView: TextureView) {
        VideoCallFileLogHelper.logFile("start play stream")
        // ASPECT_FILL fills the whole view, cropping the video if the aspect ratios differ;
        // streamId is passed to the engine unchecked.
        val remoteCanvas = ZegoCanvas(playView)
        remoteCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        mZegoEngine.startPlayingStream(streamId, remoteCanvas)
    }


    fun startPreview(playView: TextureView?) {
        // Shows the local camera in the given view, filling it with ASPECT_FILL like the remote
        // stream.
        val previewCanvas = ZegoCanvas(playView)
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        mZegoEngine?.startPreview( previewCanvas)
    }

    /**
     * Only called from onDestroy; it stops the stream started by startPublishingStream.
     */
    private fun stopPublishStream() {
        //停止推流
        mZegoEngine.stopPublishingStream()
    }

    fun stopPreview() {
        //停止摄像头
        mZegoEngine.stopPreview()
    }


    fun onDestroy(userId: String?, toUserId: String?) {
        // Teardown order: drop the custom video processing handler, stop the local preview and
        // publishing, stop playing both given stream ids, detach all callbacks, restore the device
        // defaults, and log out last. The engine itself stays alive for the next call.
        mZegoEngine.setCustomVideoProcessHandler(null)
        mZegoEngine.stopPreview()
        stopPublishStream()
        userId?.let {
            // Errors are swallowed so that failing to stop one stream does not skip the rest of
            // the teardown.
            try {
                mZegoEngine.stopPlayingStream(it)
            } catch (e: Exception) {
            }
        }
        toUserId?.let {
            try {
                mZegoEngine.stopPlayingStream(it)
            } catch (e: Exception) {
            }
        }
        // Callbacks are detached before logoutRoom, so the listener gets no room events from the
        // logout. The handler is cleared both through the static accessor and through the field.
        ZegoExpressEngine.getEngine().setEventHandler(null)
        ZegoExpressEngine.setApiCalledCallback(null)
        // Camera on, microphone unmuted and front camera restore the defaults for the next call on
        // this kept engine.
        mZegoEngine.enableCamera(true)
        mZegoEngine.muteMicrophone(false)
        mZegoEngine.useFrontCamera(true)
        mZegoEngine.setEventHandler(null)
        mZegoEngine.logoutRoom()

    }

    /**
     * Asks the SDK to upload its own logs; this is separate from the local file logs written by
     * the callbacks.
     */
    fun uploadLog() {
        mZegoEngine.uploadLog()
    }

    /**
     * Releases the SDK engine without a completion callback; onDestroy is meant for ending a
     * single call, while this ends the engine.
     */
    fun onDestroyEngine() {
        ZegoExpressEngine.destroyEngine(null)
    }


}
