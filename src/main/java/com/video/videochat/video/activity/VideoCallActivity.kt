/*
 * Runs one video call on screen, for both outgoing and incoming calls. The companion startActivity
 * packs the call parameters into the intent. initView reads them, and initData picks the room id,
 * starts the ring timeout, registers mVideoEventListener with VideoCallHelper and joins the room.
 * Answering goes through receiveVideo, and the first remote frame arrives in startRenderReady. A
 * main-thread Handler with integer message codes drives the repeating work: the one-second call
 * clock, the recharge countdown, periodic snapshots and call-notice resends. Peer signalling
 * arrives through EventBus subscribers and handleVideoMsg, and every ending path goes through
 * hangUpVideo, which tells the server and finishes the activity.
 */
package com.video.videochat.video.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.state.ResultState
import com.video.basemodel.util.TimeManager
import com.video.videochat.R
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.databinding.ActivityVideoCallLayoutBinding
import com.video.videochat.ext.encodeBase64File
import com.video.videochat.ext.toJSONObject
import com.video.videochat.home.CloseCoinVipGift
import com.video.videochat.home.CoinDialogDismiss
import com.video.videochat.home.CoinDialogShow
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.VipDialogDismiss
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.home.dialog.PayType
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.HangupVideo
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.ReceiveGift
import com.video.videochat.im.ShowReviewPage
import com.video.videochat.im.VideoMessage
import com.video.videochat.im.ViolationNotify
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AudioPlayer
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.MsgHelper
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.utils.log.StatisticsAnswerPassRate
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.ZegoFileLogHelper
import com.video.videochat.video.CoinRechargeType
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.VideoHangUpCode
import com.video.videochat.video.VipRechargeType
import com.video.videochat.video.bean.HangUpReqBean
import com.video.videochat.video.bean.VideoBusinessReqBean
import com.video.videochat.video.bean.VideoCallInfo
import com.video.videochat.video.bean.VideoCallInfoMsg
import com.video.videochat.video.bean.VideoCallInteractBean
import com.video.videochat.video.bean.VideoCallReqBean
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.bean.VideoConnectionReqBean
import com.video.videochat.video.bean.VideoConnectionResBean
import com.video.videochat.video.bean.VideoPayType
import com.video.videochat.video.bean.VideoPhotoCheckReqBean
import com.video.videochat.video.bean.VideoReservingReqBean
import com.video.videochat.video.bean.VideoReservingResBean
import com.video.videochat.video.dialog.EndVideoChatDialog
import com.video.videochat.video.dialog.GetVideoChatCoinDialog
import com.video.videochat.video.dialog.SendGiftTipsDialog
import com.video.videochat.video.event.VideoCallExitEvent
import com.video.videochat.video.listener.IVideoEventHandler
import com.video.videochat.video.listener.OnFrameListener
import com.video.videochat.video.listener.OnVideoCallConnectListener
import com.video.videochat.video.listener.OnVideoCallSettingListener
import com.video.videochat.video.view.VideoCallConnectView.VideoCallState
import com.video.videochat.video.vm.VideoCallViewModel
import com.video.videochat.view.MsgQueueHelper
import com.video.videochat.view.TaskStack
import com.video.videochat.view.pagegridlayout.ILog
import java.lang.ref.WeakReference
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Acts as the listener for the three call views: initView passes this to connectingView, frameView
 * and settingView, so their button callbacks land in the override methods below.
 */
class VideoCallActivity : BaseActivity<VideoCallViewModel, ActivityVideoCallLayoutBinding>(),
    OnVideoCallConnectListener, OnFrameListener, OnVideoCallSettingListener {

    /**
     * The default viewModels() factory keys instances by class, so this and reportViewModel
     * resolve to the same PersonalInfoDetailViewModel. Reports started through reportViewModel
     * therefore reach the reportResult observer registered on this field.
     */
    private val mPersonalInfoDetailViewModel: PersonalInfoDetailViewModel by viewModels()
    private val mFollowListViewModel: FollowListViewModel by viewModels()
    /**
     * Its wallet result is observed with observeForever, not tied to the lifecycle, so onDestroy
     * must remove mWalletResult by hand.
     */
    val mUserWalletViewModel: GoodsViewModel by viewModels()
    private val mBlockListViewModel: BlockListViewModel by viewModels()

    val reportViewModel: PersonalInfoDetailViewModel by viewModels()

    private val chatMessageViewModel: ChatMessageViewModel by viewModels()
    /**
     * Closed by dismissDialog and destroyed in onDestroy.
     */
    var reportResultDialog: ReportResultDialog? = null

    /**
     * Built in initData and shared with VideoCallHelper.setVideoData. Its time field is updated
     * whenever callTime changes: each clock tick, and the billing deductions in the 10013 branch
     * and calcAndHangup.
     */
    var mVideoCallInteractBean: VideoCallInteractBean? = null

    private var mSendGiftTipsDialog: SendGiftTipsDialog? = null
    /**
     * Cleared whenever the coin purchase page is opened and set by a COIN RechargeSuccess event. A
     * CoinDialogDismiss that finds it still false is treated as a failed recharge.
     */
    private var mCoinRechargeSuccess: Boolean = false
    /**
     * Set by a VIP RechargeSuccess event. While it is true, a VipDialogDismiss does not end the
     * call.
     */
    private var mVipRechargeSuccess: Boolean = false
    /**
     * Becomes true in rechargeSuccess when VIP was bought but the stored wallet balance is not
     * above the call price.
     */
    var mVipRechargeInsufficientBalance: Boolean = false
    private var mGetVideoChatCoinDialog: GetVideoChatCoinDialog? = null

    /**
     * Lazily created on the main looper. Every delayed task in this screen is a message code on
     * this handler, and all of them are cleared in onDestroy.
     */
    val mHandler: Handler by lazy { InnerHandler(this@VideoCallActivity) }

    var mVideoConnectionBean: VideoConnectionResBean? = null
    var mUserInfo: UserInfoBean? = null
    /**
     * Placeholder until initData copies callPrice from the call parameters. Compared against coin
     * balances to decide whether the call can start or continue.
     */
    var mVideoPrice: Int = 50
    /**
     * One settings object shared by frameView, videoView and the setting panel, so camera and mic
     * changes made through the callbacks are visible to all three.
     */
    val mSettingData: VideoCallSettingBean by lazy { VideoCallSettingBean() }
    val mVideoPayType: VideoPayType by lazy { VideoPayType() }
    val mVideoCallInfo: VideoCallInfo by lazy { VideoCallInfo() }
    var mVideoCallParams: VideoCallParamsBean? = null

    /**
     * Parsed once, on the first snapshot scheduling, from AppConfigData.frequency, and reused
     * afterwards.
     */
    private var mFrequency: HashMap<*, *>? = null
    /**
     * Read from the VIDEO_CALL_ADJUST extra. It only decides which analytics event initData tracks
     * for an outgoing call.
     */
    private var mInducedWindow: Boolean = false

    private val mFileSep = System.getProperty("file.separator")
    /**
     * Snapshot JPEGs for the photo check are written here briefly and deleted right after
     * encoding.
     */
    private val mCachePath: String = PathUtils.getCachePathExternalFirst() + mFileSep

    // Ring timeout: the call is given up when nobody answers in time
    private val mTimer: CountDownTimer by lazy {
        // Started in initData for both call directions. Cancelled by receiveVideo once the call is
        // answered, and again in finish and onDestroy.
        CountDownHelper.countDownTimer(onFinish = { cancelDeclineCall() })
    }
    /**
     * Scene value from the intent, -1 when the extra is absent. It is sent to the server in
     * VideoCallReqBean.
     */
    var mVideoCallScenes: Int = -1

    /**
     * Kept as a field because it is registered with observeForever. The same instance must be
     * passed to removeObserver in onDestroy.
     */
    private val mVideoReservingResult = Observer<ResultState<VideoReservingResBean>> {
        parseState(it, ReservingSuccessHandler(this), ReservingFailureHandler(this))
    }

    private val mWalletResult = Observer<ResultState<UserWalletResBean>> {
        parseState(it, WalletBalanceLoaded(this), WalletBalanceFailed(this))
    }

    /**
     * The window flags keep the screen awake, and FLAG_SECURE blocks screenshots and recording of
     * this window. The remaining flags let the call show over the lock screen and wake the
     * display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SECURE or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        KeyboardUtils.fixAndroidBug5497(this)
        ImmersionBar.with(this, false).apply {
            autoStatusBarDarkModeEnable(true, 0.2f)
            flymeOSStatusBarFontColor(R.color.white)
            statusBarDarkFont(true)
            autoDarkModeEnable(true)
            keyboardEnable(true)
            keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            init()
        }
        // Global in-call marker. finish and onDestroy both reset it to false.
        VideoDialEntry.mVideoCalling = true
    }

    /**
     * A missing intent or missing VIDEO_CALL_PARAMS finishes the screen. finish() does not return
     * from this method, so the three listeners below are still set in that case.
     */
    override fun initView(savedInstanceState: Bundle?) {

        if (intent != null) {
            when {
                (intent.getSerializableExtra(VIDEO_CALL_PARAMS) != null) -> {
                    mVideoCallParams =
                        intent.getSerializableExtra(VIDEO_CALL_PARAMS) as VideoCallParamsBean
                    mInducedWindow = intent.getBooleanExtra(VIDEO_CALL_ADJUST, false)
                    mVideoCallScenes = intent.getIntExtra(VIDEO_CALL_SCENES, -1)
                    mVideoCallParams?.run {
                        mViewBind.frameView.startVideoCall(mVideoCallParams ?: return@run)
                    }
                }
                else -> {
                    finish()
                }
            }
        } else {
            finish()
        }
        mViewBind.connectingView.setListener(this)
        mViewBind.frameView.setListener(this)
        mViewBind.settingView.setListener(this)
    }

    /**
     * Routes each network result to its success and failure handler objects. Two results use
     * observeForever instead of the activity lifecycle, and onDestroy removes those.
     */
    override fun createObserver() {
        mPersonalInfoDetailViewModel.mUserInfoBeanResult.observe(this) {
            parseState(it, SetUserInfoHandler(this), { error ->
                LogUtils.e("ZegoCall", error)
            })
        }
        mViewModel.videoCallResult.observe(this) {
            parseState(it, CallSuccessHandler(this), CallFailureHandler(this))
        }
        mViewModel.videoConnectionResult.observe(this) {
            parseState(it, ConnectedSuccessHandler(this), ConnectedFailureHandler(this))
        }
        mViewModel.videoReservingResult.observeForever(mVideoReservingResult)

        mFollowListViewModel.followUserResult.observe(this) {
            parseState(it, FollowSuccessHandler(this), FollowFailureHandler(this))
        }
        mFollowListViewModel.unFollowUserResult.observe(this) {
            parseState(it, UnfollowSuccessHandler(this), FollowFailureHandler(this))
        }
        mBlockListViewModel.blockResult.observe(this) {
            parseState(it, BlockResultHandler(this), { error ->
                LogUtils.e("ZegoCall", error)
            })
        }
        mPersonalInfoDetailViewModel.reportResult.observe(this) {
            parseState(it, ReportResultHandler(this), { error ->
                LogUtils.e("ZegoCall", error)
            })
        }
        mUserWalletViewModel.mWalletResult.observeForever(mWalletResult)

        chatMessageViewModel.giftListResult.observe(this) {
            parseState(it, GiftListHandler, null, null)
        }

        mPersonalInfoDetailViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, SaveInfoHandler, null, null)
        }
    }

    /**
     * Does nothing for the call when mVideoCallParams is null, which initView only allows after
     * calling finish(). Order matters: the interact bean and event handler are set up before
     * loginRoom joins the room.
     */
    override fun initData() {
        mVideoCallParams?.run {
            mPersonalInfoDetailViewModel.getUserInfo(UserInfoReqBean(userId), false)
            mVideoPrice = callPrice
            mVideoCallInfo.walletBalance = UserConfig.userCoinBalance
            if (callOut) {
                // The caller creates the room id: a 36-character UUID string with its four dashes
                // removed, leaving 32 hex characters. It is stored in both the parameters and
                // mVideoCallInfo.
                val roomId = UUID.randomUUID().toString().replace("-", "")
                mVideoCallParams?.roomId = roomId
                mVideoCallInfo.roomId = roomId
                mVideoCallInfo.anchorId = userId
                mVideoCallInfo.recodeId = recordId
                mViewBind.connectingView.startVideoCall(mVideoCallParams ?: return@run)
                mViewBind.videoView.startLargePreview()
                // Chooses between two analytics event tokens according to the adjust flag read
                // from the intent.
                if (mInducedWindow) {
                    AdjustEventUtils.trackEvent("ai06jc")
                } else {
                    AdjustEventUtils.trackEvent("6gi7g0")
                }

                VideoCallFileLogHelper.logFile("user click call button")
                VideoCallFileLogHelper.logHeadInfo(mActivity, this)
            } else {
                // On the incoming side the room id comes from the call parameters instead of being
                // generated.
                mVideoCallInfo.roomId = roomId
                mVideoCallInfo.recodeId = recordId
                mVideoCallInfo.anchorId = userId
                mViewBind.connectingView.startVideoCall(mVideoCallParams ?: return@run, VideoCallState.WAITING_RECEIVE)
                VideoCallFileLogHelper.logHeadInfo(mActivity, this)
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.SHOW_ACTIVITY_MSG}] is send")
                // Tells the caller that the incoming-call screen is up. On the caller's side
                // handleVideoMsg reacts by removing the repeating 10010 call notice.
                MsgHelper.sendVideoMsg(userId, VideoNotificationConstant.SHOW_ACTIVITY_MSG)

            }
            ZegoFileLogHelper.logHeadInfo(mVideoCallInfo.roomId)
            AudioPlayer.playAudio(AudioPlayer.TYPE_RING)
            VideoCallFileLogHelper.logFile("Room created success  roomID: $roomId")
            LogUtils.e("ZegoCall", "init  roomID = ${mVideoCallInfo.roomId}")
            // The !! operators throw when either the current user id or the peer id is null.
            val interactBean = VideoCallInteractBean(
                mVideoCallInfo.roomId,
                UserConfig.userId!!,
                userId!!,
                callOut,
                recordId,
                mVideoCallInfo.callTime,
                openWaitVideo
            )
            mVideoCallInteractBean = interactBean
            VideoCallHelper.setVideoData(interactBean)
            mViewBind.frameView.setSettingData(mSettingData)
            mViewBind.videoView.setSettingData(this, mSettingData)
            // Starts the ring timeout: if nobody answers before it ends, cancelDeclineCall runs.
            mTimer.start()
            VideoCallHelper.setEventHandler(mVideoEventListener)
            VideoCallHelper.loginRoom(mVideoCallInfo.roomId)
        }
        chatMessageViewModel.getGiftList(false)
    }

    /**
     * The hang-up button on the connecting view runs the same path as the ring timeout.
     */
    override fun onHangUpClick() {
        cancelDeclineCall()
    }

    /**
     * The caller cancels: it also drops an invitation tip into the chat, sends CANCEL_MSG and uses
     * the CANCEL code. The callee refuses with REFUSE_MSG and the REFUSE code. No call time is
     * passed, so videoTime goes out as 0.
     */
    private fun cancelDeclineCall() {
        mVideoCallParams?.run {
            var msgType: String = if (callOut) {
                userId?.let {
                    SendMessageUtils(mActivity).sendTipsMsg(
                        it, getString(
                            R.string.text_video_invitation
                        )
                    )
                }
                VideoNotificationConstant.CANCEL_MSG
            } else {
                VideoNotificationConstant.REFUSE_MSG
            }
            val reason = if (callOut) "call cancellation" else "i rejected the call myself"
            VideoCallFileLogHelper.logFile("hang up reason : $reason")
            hangUpVideo(
                true,
                msgType,
                (if (callOut) VideoHangUpCode.CANCEL else VideoHangUpCode.REFUSE).type
            )
            showToast(if (callOut) R.string.text_call_canceled else R.string.text_call_ended)
        }
    }

    /**
     * Checks run in order. Without VIP privileges and with no free calls left, the VIP page opens.
     * Otherwise, when coins are below the price with no free calls, the coin dialog opens.
     * Everything else answers. Example: price 50, balance 30, VIP, freeCallCount 0 gives the coin
     * dialog; the same user with freeCallCount 1 answers.
     */
    override fun onAnswerVideoClick() {
        when {
            !VipHelper.canVipPrivileges() && UserConfig.freeCallCount == 0 -> {
                showVipDialog(false, VipRechargeType.AnchorCall)
            }
            UserConfig.userCoinBalance < mVideoPrice && UserConfig.freeCallCount == 0 -> {
                mVideoCallInfo.rechargeType = CoinRechargeType.OrdinaryRecharge
                showGetCoinDialog()
            }
            else -> {
                receiveVideo(true, TimeManager.getServiceTime())
            }
        }
    }

    /**
     * sendMsg is true when this side answers and must tell the peer with RECEIVE_MSG. It is false
     * when the peer's RECEIVE_MSG is what triggered the call.
     */
    private fun receiveVideo(sendMsg: Boolean, time: Long) {
        mVideoCallParams?.run {
            if (sendMsg) {
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.RECEIVE_MSG}] is send")
                MsgHelper.sendVideoMsg(userId, VideoNotificationConstant.RECEIVE_MSG)
            }
            mTimer.cancel()
            // Arms a 15-second stream-pull timeout. startRenderReady removes it on the first
            // remote frame; otherwise handlerMsg 10015 hangs up with CONNECTED_FAIL.
            mHandler.sendEmptyMessageDelayed(10015, 15 * 1000L)
            userId?.let { mViewBind.videoView.startPlayingStream(it) }
            mViewBind.connectingView.setCallState(mVideoCallParams ?: return@run, VideoCallState.CONNECTING)
            StatisticsAnswerPassRate.logBehavior("start_playing_stream", if (callOut) 1 else 0, userId, roomId, time)
            AudioPlayer.stopRing()
        }
    }

    override fun onFollowClick() {
        mVideoCallParams?.run {
            userId?.let {
                mFollowListViewModel.followUser(it)
            }
        }
    }

    override fun onSettingClick() {
        mViewBind.settingView.showSettingUI(mSettingData)
    }

    /**
     * Only hangs up after the confirmation dialog is accepted. The code reflects this side's role,
     * and the elapsed callTime is sent as the call length.
     */
    override fun onCloseClick() {
        EndVideoChatDialog(mActivity) {
            mVideoCallParams?.run {
                VideoCallFileLogHelper.logFile("user click end button")
                VideoCallFileLogHelper.logFile("hang up reason : click  close button")
                hangUpVideo(
                    true, VideoNotificationConstant.HANG_UP_MSG, (if (callOut) {
                        VideoHangUpCode.CALLER_HANGUP
                    } else {
                        VideoHangUpCode.TARGET_HANGUP
                    }).type, mVideoCallInfo.callTime
                )
            }
        }.show()
    }

    override fun onMessageClick() {
        mViewBind.frameView.showInput()
    }

    override fun onGiftClick() {
        showGiftDialog()
    }

    /**
     * Clears the coin success flag so that closing this page without a RechargeSuccess event
     * counts as a failed recharge.
     */
    override fun onCoinClick() {
        PayAliLogHelper.setEventSource("coinPage_videoBtn")
        mCoinRechargeSuccess = false
        CoinVipGiftActivity.startActivity(this, CoinVipGiftType.COIN)
    }

    override fun onShowVipClick() {
        showVipDialog(false, VipRechargeType.CameraSwitch)
    }

    /**
     * Only users for whom isOpenVip is true can toggle the camera; others get the VIP page with
     * the CameraSwitch type. The logged flag is 1 when data.cameraOpen is false after the branch,
     * including when nothing was toggled.
     */
    override fun onCameraSwitch(data: VideoCallSettingBean) {
        if (VipHelper.isOpenVip()) {
            data.cameraOpen = !data.cameraOpen
            mSettingData.cameraOpen = data.cameraOpen
            mViewBind.videoView.cameraSwitch(mSettingData)
        } else {
            PayAliLogHelper.setEventSource("videoCall_click_switch")
            showVipDialog(false, VipRechargeType.CameraSwitch)
        }
        VideoCallFileLogHelper.logFile("user click open camera  <${if (!data.cameraOpen) 1 else 0}>")
    }

    /**
     * Unlike the camera callbacks, this takes the mute state exactly as it arrives in data and
     * applies it straight to the engine.
     */
    override fun onMicSwitch(data: VideoCallSettingBean) {
        VideoCallFileLogHelper.logFile("user click open micro  <${if (!data.muteMic) 1 else 0}>")
        mSettingData.muteMic = data.muteMic
        VideoCallHelper.mZegoEngine.muteMicrophone(mSettingData.muteMic)
    }

    /**
     * Same VIP gate as onCameraSwitch. When allowed, the front/back choice is flipped and applied
     * to the engine.
     */
    override fun onSwitchClick(data: VideoCallSettingBean) {
        if (VipHelper.isOpenVip()) {
            data.frontCamera = !data.frontCamera
            mSettingData.frontCamera = data.frontCamera
            VideoCallHelper.mZegoEngine.useFrontCamera(mSettingData.frontCamera)
        } else {
            PayAliLogHelper.setEventSource("videoCall_click_switch")
            showVipDialog(false, VipRechargeType.CameraSwitch)
        }
        VideoCallFileLogHelper.logFile("user click switch camera  <${if (!data.frontCamera) 1 else 0}>")
    }

    /**
     * The menu depends on the peer's block state. When mUserInfo is still null, inBlacklist == 0
     * is false and the blocked-user menu is shown.
     */
    override fun onReportClick() {
        if (mUserInfo?.inBlacklist == 0) {
            val dialog = ReportContentListDialog(mContext) {
                // Index 0 opens a second list of report reasons, 1 blocks the peer and 2
                // unfollows. The item array is chosen by whether the peer is followed.
                when (it) {
                    0 -> {
                        val contentDialog = ReportContentListDialog(mContext) { index ->
                            reportViewModel.report(mUserInfo?.userId, index)
                        }
                        contentDialog.setModels(R.array.text_report_user_content)
                        contentDialog.show()
                    }
                    1 -> {
                        mBlockListViewModel.addBlock(mUserInfo?.userId)
                    }
                    2 -> {
                        mUserInfo?.userId?.let { mFollowListViewModel.unFollowUser(it) }
                    }
                }
            }
            if (mUserInfo?.isFocusOn == UserInfoBean.FOLLOWED) {
                dialog.setModels(R.array.text_report_user1)
            } else {
                dialog.setModels(R.array.text_report_user2)
            }
            dialog.show()
        } else {
            // In the blocked-user menu, index 0 still reports, while 1 removes the peer from the
            // block list.
            val dialog = ReportContentListDialog(mContext) {
                when (it) {
                    0 -> {
                        val contentDialog = ReportContentListDialog(mContext) { index ->
                            reportViewModel.report(mUserInfo?.userId, index)
                        }
                        contentDialog.setModels(R.array.text_report_user_content)
                        contentDialog.show()
                    }
                    1 -> {
                        mBlockListViewModel.deleteBlock(mUserInfo?.userId)
                    }
                }
            }
            dialog.setModels(R.array.text_report_block_user)
            dialog.show()
        }
    }


    /**
     * Callbacks that VideoCallHelper raises for room and stream events once initData registers
     * this handler. finish clears the registration again.
     */
    private val mVideoEventListener: IVideoEventHandler = object : IVideoEventHandler {

        // The peer has left the room, so no message is sent back. The hang-up code is the peer's
        // role: as caller, the target hung up.
        override fun hangupVideo(hangUpMsgType: String, time: Long) {
            LogUtils.e("hangUpMsgType: $hangUpMsgType ---time $time")
            VideoCallFileLogHelper.logFile("hang up reason : others leave the room")
            mVideoCallParams?.run {
                hangUpVideo(
                    false, hangUpMsgType, (if (callOut) {
                        VideoHangUpCode.TARGET_HANGUP
                    } else {
                        VideoHangUpCode.CALLER_HANGUP
                    }).type, time
                )
            }
        }

        override fun startPlayingStream(userId: String) {
            mViewBind.videoView.startPlayingStream(userId)
        }

        override fun startPublishingStream(userId: String) {
            mVideoCallParams?.run {
                StatisticsAnswerPassRate.logBehavior(
                    "start_publishing_stream",
                    if (callOut) 1 else 0,
                    this.userId,
                    roomId,
                    TimeManager.getServiceTime()
                )
            }
        }

        // Registers the call with the server using the room, the peer and the scene chosen at
        // launch.
        override fun videoCall(roomId: String, otherUserId: String) {
            mViewModel.videoCall(
                VideoCallReqBean(
                    otherUserId,
                    roomId,
                    mVideoCallScenes
                ), false
            )
        }

        // The sendMsg argument is not used. Message 10019 runs receiveVideo(true, ...) two seconds
        // later, which does send RECEIVE_MSG.
        override fun playerVideo(sendMsg: Boolean) {
            mHandler.sendEmptyMessageDelayed(10019, 2 * 1000L)
        }

        override fun finishPage() {
            showToast(R.string.text_call_ended)
            finish()
        }

        // First remote video frame: the views switch to the connected layout and the connection
        // time is reported with the record id. Removing 10015 stops the pull timeout from ending a
        // call that is already working.
        override fun startRenderReady(recordId: String) {
            mViewBind.connectingView.videoConnection()
            mViewBind.topLineBg.visibility = View.VISIBLE
            mViewBind.videoView.videoConnect()
            mViewBind.frameView.videoConnect()
            mViewModel.videoConnection(
                VideoConnectionReqBean(
                    TimeManager.getServiceTime(),
                    mVideoCallInfo.recodeId
                ), false
            )
            mVideoCallParams?.run {
                StatisticsAnswerPassRate.logBehavior(
                    "first_frame",
                    if (callOut) 1 else 0,
                    userId,
                    roomId,
                    TimeManager.getServiceTime()
                )
            }
            VideoCallFileLogHelper.logFile("[onPlayReceivedVideoFirstFrame] is called")
            mHandler.removeMessages(10015)

        }

        override fun showMineBadNetView() {
            mViewBind.videoView.showMineBadNetView()
        }

        override fun showOtherBadNetView() {

        }
    }

    /**
     * Single exit path for a call. With sendMsg true the peer gets hangUpMsgType plus a JSON body
     * with hangupType, videoTime and roomId. The hangup API is called whenever parameters exist,
     * and finish() runs even when they are null. time defaults to 0 for endings before any call
     * time has counted.
     */
    fun hangUpVideo(sendMsg: Boolean, hangUpMsgType: String, hangupType: Int, time: Long = 0L) {
        mVideoCallParams?.run {
            if (sendMsg) {
                val jsonObject = JSONObject()
                jsonObject.put("hangupType", hangupType)
                jsonObject.put("videoTime", time)
                jsonObject.put("roomId", mVideoCallInfo.roomId)
                MsgHelper.sendVideoMsg(userId, hangUpMsgType, jsonObject)
            }
            LogUtils.e("ZegoCall", "hang up video  userId = $userId   time = $time  hangupType = $hangupType")
            VideoCallFileLogHelper.logFile("user end video call and [/api/hangup] is called  <$hangupType>")
            mViewModel.hangup(
                HangUpReqBean(
                    roomId,
                    userId,
                    mVideoCallInfo.recodeId,
                    time,
                    hangupType
                )
            )
        }
        finish()
    }

    /**
     * Clears the event handler, dialogs and ring timer and resets the global call markers as soon
     * as the screen starts closing, before onDestroy arrives.
     */
    override fun finish() {
        super.finish()
        VideoCallHelper.setVideoEventListener(null)
        dismissDialog()
        mTimer.cancel()
        VideoDialEntry.mCurrentRecodeId = ""
        VideoDialEntry.mVideoCalling = false
    }

    /**
     * Both forever observers are detached here. The review page is posted only when the peer's
     * info was loaded and callTime counted at least one second.
     */
    override fun onDestroy() {
        post(VideoCallExitEvent())
        super.onDestroy()
        mTimer.cancel()
        mViewModel.videoReservingResult.removeObserver(mVideoReservingResult)
        mUserWalletViewModel.mWalletResult.removeObserver(mWalletResult)
        mViewBind.connectingView.cancelAnim()
        AudioPlayer.stopRing()
        dismissDialog()
        mViewBind.frameView.cancelMarqueeView()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(0)

        if (mUserInfo != null && mVideoCallInfo.callTime > 0) {
            post(ShowReviewPage().apply {
                userId = mUserInfo?.userId
                orderId = mVideoCallInfo.recodeId
                headUrl = mUserInfo?.pictureFrame
            })
        }

        mVideoCallParams?.run {
            VideoCallFileLogHelper.logTailInfo(roomId)
            ZegoFileLogHelper.logTailInfo(roomId)
            // Releases the engine-side state for this pair of users after the file logs are closed
            // for the room.
            VideoCallHelper.onDestroy(UserConfig.userId, userId)
        }
        VideoDialEntry.mCurrentRecodeId = ""
        VideoDialEntry.mVideoCalling = false
        reportResultDialog?.destroy()
    }

    /**
     * Holds the activity weakly so queued delayed messages do not keep it alive. Messages arriving
     * after the activity is gone or finishing are dropped, so ticks queued before a hang-up do
     * nothing.
     */
    class InnerHandler(activity: VideoCallActivity) : Handler(Looper.getMainLooper()) {
        private val weakActivity: WeakReference<VideoCallActivity>? = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity: VideoCallActivity? = weakActivity?.get()
            if (activity != null && !activity.isFinishing) {
                activity.handlerMsg(msg.what)
            }
        }
    }

    /**
     * Dispatches the handler's message codes. Several codes reschedule themselves, so they keep
     * running until removed or until the activity is finishing.
     */
    fun handlerMsg(msg: Int) {
        when (msg) {
            // Sends the call notice with room, record, start time and price to the peer, then
            // repeats every 3 seconds. The repeats stop when handleVideoMsg receives
            // SHOW_ACTIVITY_MSG and removes 10010.
            10010 -> {
                mVideoCallParams?.run {
                    val callInfoMsg = VideoCallInfoMsg(
                        mVideoCallInfo.roomId,
                        mVideoCallInfo.recodeId,
                        mVideoCallInfo.startCallTime,
                        mVideoPrice
                    )
                    MsgHelper.sendVideoMsg(
                        userId,
                        VideoNotificationConstant.CALL_VIDEO_MSG,
                        GsonUtils.getGson().toJSONObject(callInfoMsg)
                    )
                    VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.CALL_VIDEO_MSG}] is send time=${mVideoCallInfo.startCallTime}")
                }
                mHandler.sendEmptyMessageDelayed(10010, 3 * 1000L)
            }
            10011 -> {
                startTiming()
            }
            // Recharge countdown, one tick per second from pendingRecharge. After
            // RECHARGE_COUNTDOWN ticks the suspended seconds are taken off callTime before hanging
            // up. Example: callTime 175 with 55 ticks reports 120 seconds.
            10013 -> {
                mVideoCallInfo.rechargeDownTime++
                if (RECHARGE_COUNTDOWN == mVideoCallInfo.rechargeDownTime) {
                    mVideoCallInfo.callTime -= mVideoCallInfo.rechargeDownTime
                    mVideoCallInteractBean?.time = mVideoCallInfo.callTime
                    VideoCallFileLogHelper.logFile("hang up reason : insufficient balance")
                    hangUpVideo(
                        true, VideoNotificationConstant.HANG_UP_MSG,
                        VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type, mVideoCallInfo.callTime
                    )
                } else {
                    mHandler.sendEmptyMessageDelayed(10013, 1 * 1000L)
                }
            }
            10019 -> {
                receiveVideo(true, TimeManager.getServiceTime())
            }
            // Fires when no first frame arrived within 15 seconds of receiveVideo.
            10015 -> {
                showToast(R.string.text_call_declined)
                LogUtils.e("ZegoCall", "playing stream time out")
                VideoCallFileLogHelper.logFile("playing stream time out")
                VideoCallFileLogHelper.logFile("hang up reason : pull stream timeout")
                hangUpVideo(
                    true, VideoNotificationConstant.HANG_UP_MSG,
                    VideoHangUpCode.CONNECTED_FAIL.type
                )
            }
            // Grabs a frame of this user's own published stream, stores it as a timestamped JPEG,
            // base64-encodes it and deletes the file, then submits it for the photo check tied to
            // the room id.
            10016 -> {
                VideoCallHelper.mZegoEngine.takePublishStreamSnapshot { _, bitmap ->
                    val savePath: String = mCachePath + "photo" + System.currentTimeMillis() + ".jpeg"
                    val imageSaveState = ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG)
                    ILog.i(imageSaveState.toString())
                    val encodeBase64File = encodeBase64File(savePath)

                    FileUtils.delete(savePath)

                    val checkReqBean = VideoPhotoCheckReqBean(
                        encodeBase64File,
                        VideoBusinessReqBean(
                            businessType = 1, businessId = mVideoCallInfo.roomId
                        )
                    )
                    mViewModel.videoPhotoCheck(checkReqBean)
                }
                // Runs right after the snapshot is requested, without waiting for its callback, so
                // the next 10016 is already queued when the image is processed.
                sendScreenShotHandlerMsg()
            }
        }
    }

    /**
     * Schedules the next snapshot. The early return keeps a second 10016 from being queued when
     * one is already pending.
     */
    private fun sendScreenShotHandlerMsg() {
        if (mHandler.hasMessages(10016)) {
            return
        }
        if (mFrequency == null) {
            mFrequency = GsonUtils.fromJson(AppConfigData.frequency, HashMap::class.java)
        }
        // keys are "startMinute-endMinute" ranges, values the snapshot interval in seconds
        mFrequency?.forEach {
            val key = it.key
            val value = it.value
            if (value != null && key is String) {
                if (key.contains("-")) {
                    val minutes = key.split("-").map { it.toIntOrNull() }
                    if (minutes.size == 2) {
                        val startTime = minutes[0] ?: 0
                        val endTime = minutes[1] ?: Int.MAX_VALUE
                        val time = mVideoCallInfo.callTime / 60
                        if (time in startTime..endTime) {
                            mHandler.sendEmptyMessageDelayed(
                                10016,
                                (value.toString()).toLong() * 1000L
                            )
                            return
                        }
                    }
                }
            }
        }
        // When no range matches, or the map is empty or missing, snapshots fall back to every 40
        // seconds.
        if (!mHandler.hasMessages(10016)) {
            mHandler.sendEmptyMessageDelayed(10016, 40 * 1000L)
        }
    }

    /**
     * Runs once per second through message 10011, testing callTime before it is incremented. The
     * wallet is refreshed silently at 10 seconds past each minute, 50 seconds before each
     * full-minute billing check.
     */
    private fun startTiming() {
        if (mVideoCallInfo.callTime % 60 == 10L) {
            mUserWalletViewModel.getWalletInfo(false)
        }

        // At every full minute after zero: users with VIP privileges go to the balance check in
        // hangRechargeDialog, while others get the VIP page with isHangup true, which suspends the
        // call.
        if (mVideoCallInfo.callTime % 60 == 0L && mVideoCallInfo.callTime != 0L) {
            mViewBind.frameView.hideInput()
            if (VipHelper.canVipPrivileges()) {
                hangRechargeDialog()
            } else {
                showVipDialog(true, VipRechargeType.FreeVideoCall)
            }
        }

        // The gift prompt appears once, at 135 seconds, and only when no recharge countdown is
        // running.
        if (mVideoCallInfo.callTime == 135L && mVideoCallInfo.rechargeDownTime == 0L) {
            mViewBind.frameView.hideInput()
            showGiftTipsDialog()
        }

        mVideoCallInfo.callTime++
        mVideoCallInteractBean?.time = mVideoCallInfo.callTime
        mViewBind.frameView.setCallTime(mVideoCallInfo.callTime)
        mHandler.sendEmptyMessageDelayed(10011, 1000)
    }

    /**
     * The back key never reaches the superclass here. It only closes the settings panel when that
     * panel is showing, and the call screen stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBind.settingView.isShowing()) {
                mViewBind.settingView.dismissSettingUI()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Routes a successful purchase by mVideoPayType.payType. A coin purchase lifts the suspension
     * only in PendingRecharge mode and otherwise just refreshes the wallet. A VIP purchase lifts
     * it only when walletBalance is strictly above the price: with price 50 and balance 50, it
     * refreshes the wallet instead.
     */
    private fun rechargeSuccess() {
        when {
            mVideoPayType.payType == PayType.CoinType -> {
                if (mVideoCallInfo.rechargeType == CoinRechargeType.PendingRecharge) {
                    cancelPendingState()
                } else {
                    mUserWalletViewModel.getWalletInfo()
                }
                post(CloseCoinVipGift)
            }
            mVideoPayType.payType == PayType.VIPType -> {
                if (mVideoCallInfo.walletBalance > mVideoPrice) {
                    cancelPendingState()
                } else {
                    mVipRechargeInsufficientBalance = true
                    mUserWalletViewModel.getWalletInfo()
                }
            }
        }
    }

    /**
     * With a countdown running, the server is asked to reserve the record again; otherwise only
     * the wallet is refreshed. The mic goes back to the user's own mute choice, which
     * pendingRecharge had overridden, and the peer is told the recharge succeeded.
     */
    fun cancelPendingState() {
        if (mVideoCallInfo.rechargeDownTime > 0) {
            mViewModel.videoRechargeReserving(
                VideoReservingReqBean(
                    recodeId = mVideoCallInfo.recodeId,
                )
            )
        } else {
            mUserWalletViewModel.getWalletInfo()
        }
        VideoCallHelper.mZegoEngine.muteMicrophone(mSettingData.muteMic)
        mVideoCallParams?.run {
            val jsonObject = JSONObject()
            jsonObject.put("sendTime", TimeManager.getServiceTime())
            MsgHelper.sendVideoMsg(
                userId,
                VideoNotificationConstant.MSG_USER_RECHARGE_SUCCESS_TYPE,
                jsonObject
            )
        }
        VideoCallFileLogHelper.logFile("[user:rechargeSuccess] is send")
        // Zeroing the countdown affects both the > 0 test above and the 135-second gift check in
        // startTiming.
        mVideoCallInfo.rechargeDownTime = 0
    }

    /**
     * isHangup marks a billing prompt; only then is the call suspended with pendingRecharge.
     * VipDialogDismiss later ends the call only for a FreeVideoCall prompt with isHangup set. Open
     * purchase pages are closed before the new one starts.
     */
    private fun showVipDialog(isHangup: Boolean, openVipType: VipRechargeType) {
        mVideoCallInfo.isHangup = isHangup
        mVideoPayType.payType = PayType.VIPType
        mVideoPayType.openVipType = openVipType
        dismissDialog()
        CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP)
        if (mVideoCallInfo.isHangup) {
            pendingRecharge()
        }
    }

    /**
     * Needs the peer's info; without it nothing is shown. Any previous tips dialog is dismissed
     * before the new one replaces it.
     */
    private fun showGiftTipsDialog() {
        dismissDialog()
        mUserInfo?.let { userInfo ->
            mSendGiftTipsDialog?.dismiss()
            mSendGiftTipsDialog = SendGiftTipsDialog(mActivity, userInfo) {
                showGiftDialog()
            }
            mSendGiftTipsDialog?.show()
            mViewBind.frameView.hideInput()
        }
    }

    /**
     * Opens the gift page for a result. onActivityResult matches GIFT_SEND_SUCCESS_REQUEST_CODE to
     * send the chosen gift into the chat.
     */
    private fun showGiftDialog() {
        PayAliLogHelper.setEventSource("coinPage_giftBtn")
        mUserInfo?.let {
            mVideoPayType.payType = PayType.GiftType
            CoinVipGiftActivity.startActivity(
                mActivity,
                CoinVipGiftType.GIFT,
                it.userId,
                GIFT_SEND_SUCCESS_REQUEST_CODE
            )
        }
    }

    /**
     * Acts only when the stored balance is below the price. Example: price 50 and balance 40 shows
     * the coin dialog and suspends the call; with balance 50 the call just continues.
     */
    fun hangRechargeDialog() {
        if (mVideoCallInfo.walletBalance < mVideoPrice) {
            mVideoCallInfo.rechargeType = CoinRechargeType.PendingRecharge
            dismissDialog()
            showGetCoinDialog()
            pendingRecharge()
        }
    }

    /**
     * Needs the peer's info. Choosing to recharge opens the coin page, and dismissing the dialog
     * runs coinDialogDismiss, which may end the call.
     */
    private fun showGetCoinDialog() {
        mUserInfo?.let {
            mGetVideoChatCoinDialog = GetVideoChatCoinDialog(
                mActivity,
                userInfo = it,
                { showRechargeDialog() },
                { coinDialogDismiss() })
            mGetVideoChatCoinDialog?.show()
        }
    }

    /**
     * Closes every dialog this screen owns and posts CloseCoinVipGift to close any open purchase
     * page.
     */
    private fun dismissDialog() {
        reportResultDialog?.dismiss()
        mGetVideoChatCoinDialog?.dismiss()
        mSendGiftTipsDialog?.dismiss()
        post(CloseCoinVipGift)
    }

    /**
     * Sets the coin pay type so rechargeSuccess takes the coin branch, and clears the success flag
     * so a dismissal without payment counts as failure.
     */
    fun showRechargeDialog() {
        PayAliLogHelper.setEventSource("coinPage_videoEnd")
        mVideoPayType.payType = PayType.CoinType
        mCoinRechargeSuccess = false
        CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.COIN, mUserInfo?.userId)
    }

    /**
     * Same ending as the 10013 timeout, run early when a purchase prompt is closed without paying.
     * Seconds spent suspended are removed from the reported call time.
     */
    private fun calcAndHangup() {
        mVideoCallInfo.callTime -= mVideoCallInfo.rechargeDownTime
        mVideoCallInteractBean?.time = mVideoCallInfo.callTime
        VideoCallFileLogHelper.logFile("hang up reason : insufficient balance")
        hangUpVideo(
            true, VideoNotificationConstant.HANG_UP_MSG,
            VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type,
            mVideoCallInfo.callTime
        )
    }


    /**
     * Suspends billing: the mic is forced off and the peer is told a recharge is pending. The
     * peer's current frame is frozen on screen, and the first 10013 tick is sent at once. Nothing
     * happens when the call parameters are null.
     */
    private fun pendingRecharge() {
        VideoCallHelper.mZegoEngine.muteMicrophone(true)
        mVideoCallParams?.run {
            val jsonObject = JSONObject()
            jsonObject.put("sendTime", TimeManager.getServiceTime())
            MsgHelper.sendVideoMsg(
                userId,
                VideoNotificationConstant.MSG_USER_RECHARGE_TYPE,
                jsonObject
            )
            VideoCallFileLogHelper.logFile("[user:recharge] is send")
            VideoCallFileLogHelper.logFile("video call suspend  timing  start")
            VideoCallHelper.mZegoEngine.takePlayStreamSnapshot(userId) { _, bitmap ->
                mViewBind.videoView.pageHangs(bitmap)
            }
            mHandler.sendEmptyMessage(10013)
        }
    }


    /**
     * Shows only the listed chat types, and only when they come from the current peer, so nothing
     * appears before the peer's info has loaded. coin_up_data triggers a silent wallet refresh.
     */
    @Subscribe
    fun onMessageEvent(event: EventBusBean<Any>) {
        when (event.key) {
            "im_message_Update" -> {
                val msg = event.value as MsgItemBean
                if (msg.type == ImMessageType.AnchorText ||
                    msg.type == ImMessageType.AnchorImage ||
                    msg.type == ImMessageType.FollowUser ||
                    msg.type == ImMessageType.Gift
                ) {
                    mUserInfo?.let {
                        if (msg.senderId == it.userId) {
                            mViewBind.frameView.addItem(msg)
                        }
                    }
                }
            }
            "coin_up_data" -> {
                mUserWalletViewModel.getWalletInfo(false)
            }
        }
    }

    /**
     * Messages are handled only when receiveId equals anchorId or the notice id. The listed ending
     * messages are also ignored when they name a different room once this room is known. Example:
     * this room A and HANG_UP_MSG for room B are ignored, while RECEIVE_MSG is never room-checked.
     */
    private fun handleVideoMsg(msgItem: MsgItemBean) {
        if (mVideoCallInfo.anchorId != msgItem.receiveId && AppConstant.NOTICE_ID != msgItem.receiveId) return
        if (listOf(
                VideoNotificationConstant.HANG_UP_MSG,
                VideoNotificationConstant.BUSY_REFUSE_MSG,
                VideoNotificationConstant.CANCEL_MSG,
                VideoNotificationConstant.REFUSE_MSG,
                VideoNotificationConstant.VIDEO_CALL_HANG_UP
            ).contains(msgItem.msgTag) &&
            (!mVideoCallInfo.roomId.isNullOrEmpty() && mVideoCallInfo.roomId != msgItem.roomId)
        ) return
        when (msgItem.msgTag) {
            VideoNotificationConstant.SHOW_ACTIVITY_MSG -> {
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.SHOW_ACTIVITY_MSG}] is received")
                VideoCallFileLogHelper.logFile("video call timing end")
                mHandler.removeMessages(10010)
            }
            VideoNotificationConstant.REFUSE_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : the other party refuses to call")
                showToast(R.string.text_call_declined)
                hangUpVideo(false, "", VideoHangUpCode.REFUSE.type)
            }
            VideoNotificationConstant.CANCEL_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : The other party cancels the call")
                showToast(R.string.text_call_canceled)
                hangUpVideo(false, "", VideoHangUpCode.CANCEL.type)
            }
            VideoNotificationConstant.HANG_UP_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : received the message that the other party has hung up")
                showToast(R.string.text_call_ended)
                // The peer's own hang-up code and call time are reused, and sendMsg is false so
                // nothing is echoed back.
                hangUpVideo(false, "", msgItem.hangupReason, msgItem.time)
            }
            VideoNotificationConstant.RECEIVE_MSG -> {
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.RECEIVE_MSG}] is received")
                // The elvis return leaves handleVideoMsg entirely when there are no call
                // parameters. receiveVideo(false, ...) starts pulling the stream without sending
                // RECEIVE_MSG back.
                mViewBind.connectingView.setCallState(
                    mVideoCallParams ?: return,
                    VideoCallState.CONNECTING
                )
                receiveVideo(false, msgItem.time)
            }
            VideoNotificationConstant.BUSY_REFUSE_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : the other party is busy and refuses")
                showToast(R.string.text_peer_busy_bo)
                hangUpVideo(false, "", VideoHangUpCode.BUSY.type)
            }
        }
    }

    /**
     * A queued 10013 means a suspension was still running when the coin dialog closed, so the call
     * ends with the suspended time deducted. InsufficientCallingBefore mode closes the screen;
     * both branches can run for one dismissal.
     */
    private fun coinDialogDismiss() {
        if (mHandler.hasMessages(10013)) {
            LogUtils.e("ZegoCall", "recharge coin failed ")
            calcAndHangup()
        }
        if (mVideoCallInfo.rechargeType == CoinRechargeType.InsufficientCallingBefore) {
            LogUtils.e("ZegoCall", "InsufficientCalling")
            finish()
        }
    }

    /**
     * Purchase page events. A RechargeSuccess for another page type clears both success flags
     * before rechargeSuccess runs.
     */
    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        if (event is RechargeSuccess) {
            when (event.openPageType) {
                CoinVipGiftType.VIP.value -> {
                    mVipRechargeSuccess = true
                    mViewBind.frameView.showVipView()
                }
                CoinVipGiftType.COIN.value -> {
                    mCoinRechargeSuccess = true
                    mViewBind.frameView.showVipView()
                }
                else -> {
                    mCoinRechargeSuccess = false
                    mVipRechargeSuccess = false
                }
            }
            rechargeSuccess()
        } else if (event is CoinDialogDismiss) {
            if (!mCoinRechargeSuccess) {
                coinDialogDismiss()
            }
        } else if (event is VipDialogDismiss) {
            // Only the VIP prompt raised by the minute check ends the call when closed unpaid.
            // Camera-switch prompts use CameraSwitch with isHangup false and leave the call
            // running.
            if (!mVipRechargeSuccess &&
                mVideoPayType.openVipType == VipRechargeType.FreeVideoCall &&
                mVideoCallInfo.isHangup
            ) {
                calcAndHangup()
            }
        } else if (event is CoinDialogShow) {
            // After this, a coin success takes the wallet-refresh branch in rechargeSuccess
            // instead of cancelPendingState.
            mVideoCallInfo.rechargeType = CoinRechargeType.OrdinaryRecharge
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chosen gift is sent as a chat message to anchorId, which throws if that id is null,
        // with frameView listening for the send result. The wallet is refreshed afterwards to
        // reflect the spend.
        if (requestCode == GIFT_SEND_SUCCESS_REQUEST_CODE && resultCode == CoinVipGiftActivity.GIFT_SEND_RESULT_CODE) {
            val giftModel =
                data?.getSerializableExtra(CoinVipGiftActivity.GIFT_SEND_RESULT_DATA) as GiftListItemModel?
            giftModel?.let {
                SendMessageUtils(mContext)
                    .setSendListener(mViewBind.frameView).sendGiftMsg(
                        mVideoCallInfo.anchorId!!,
                        mContext.getString(R.string.text_send_gift_content_str, it.name),
                        it, false, true
                    )
                mUserWalletViewModel.getWalletInfo(false)
            }
        }
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Video signalling and hang-up messages both go through handleVideoMsg and its room and
     * receiver filters.
     */
    @Subscribe
    fun onInAppMessage(event: InAppMessageEvent) {
        val msg = event.msg
        when (msg) {
            is VideoMessage -> {
                msg.msgItem?.let { handleVideoMsg(it) }
            }
            is HangupVideo -> {
                msg.msgItem?.let { handleVideoMsg(it) }
            }
            is ViolationNotify -> {
                msg.msgItem?.let {
                    // A violation notice for this call record ends it without messaging the peer.
                    // The other-user toast is shown only when the notice's receiveId is not the
                    // current user.
                    if (mVideoCallInfo.recodeId == it.recodeId) {
                        if (UserConfig.userId != it.receiveId) {
                            showToast(R.string.text_violation_other_user_toast)
                        }
                        VideoCallFileLogHelper.logFile("hang up reason : violation hang up")
                        hangUpVideo(
                            false,
                            VideoNotificationConstant.HANG_UP_MSG,
                            VideoHangUpCode.VIOLATION.type,
                            mVideoCallInfo.callTime
                        )
                    }
                }
            }
            is ReceiveGift -> {
                msg.msgItem?.let {
                    // The return leaves onInAppMessage for gifts whose receiveId is not anchorId.
                    // Accepted gifts are queued so their animations play one after another.
                    if (mVideoCallInfo.anchorId != it.receiveId) return
                    MsgQueueHelper.addTask(TaskStack(it.receiveId, it, show = { data ->
                        mViewBind.frameView.showGiftAnim(data)
                    }))
                }
            }
        }
    }

    companion object {
        private const val VIDEO_CALL_ADJUST = "video_call_adjust"
        private const val VIDEO_CALL_SCENES = "video_call_scenes"
        private const val VIDEO_CALL_PARAMS = "video_call_params"
        /**
         * Number of one-second 10013 ticks a suspended call waits for a recharge before hanging
         * up.
         */
        const val RECHARGE_COUNTDOWN = 55L
        const val GIFT_SEND_SUCCESS_REQUEST_CODE: Int = 10102

        /**
         * Puts the serializable call parameters, the scene value and the adjust flag under the
         * keys initView reads back.
         */
        fun startActivity(
            context: Context,
            videoCallParams: VideoCallParamsBean,
            scene: VideoCallScene,
            inducedWindow: Boolean = false
        ) {
            val intent = Intent(context, VideoCallActivity::class.java).apply {
                putExtra(VIDEO_CALL_PARAMS, videoCallParams)
                putExtra(VIDEO_CALL_SCENES, scene.value)
                putExtra(VIDEO_CALL_ADJUST, inducedWindow)
            }
            context.startActivity(intent)
        }
    }
}
