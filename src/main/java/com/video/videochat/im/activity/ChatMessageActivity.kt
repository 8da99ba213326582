/*
 * Runs a one-to-one chat screen with the peer whose id arrives in the anchor_id extra, built on
 * the NetEase IM SDK and a BRV recycler list. loadData resets the per-peer lists and starts a
 * refresh that pages older history backwards, from server time or from the oldest loaded message.
 * Live messages arrive through EventBus handlers and the MsgStateListener callbacks, and each of
 * these appends to dataList. Outgoing text, audio and images go through SendMessageUtils, whose
 * block calls the view model's payForChat, and the createObserver observers turn each payment
 * result into a sent message or open the coin or VIP page. Sent gifts queue in giftList and play
 * one SVGA animation at a time, and finished translations are written back into each message's
 * local extension.
 */
package com.video.videochat.im.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.misc.MiscService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.view.setLastClickTime
import com.video.videochat.R
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.api.bean.EventBusVideoBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.MessageNotificationConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityChatmessageBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.hideSoftKeyboard
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportEditContentDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MessageTranslateListener
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.setting.dialog.IntimacyDialog
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.SoftKeyboardHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.TranslateUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.event.VideoCallExitEvent
import com.video.videochat.view.IMMsgErrorTipsView
import com.video.videochat.view.im.ChatEditor
import com.video.videochat.view.im.ChatInputListener
import com.video.videochat.view.im.InputModel
import com.video.videochat.view.im.MediaManager
import com.video.videochat.view.im.utils.PlayerModeManager
import com.video.videochat.view.pagegridlayout.ILog

import java.io.File
import java.net.URL

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  IM聊天Activity
 */
class ChatMessageActivity : BaseActivity<ChatMessageViewModel, ActivityChatmessageBinding>(),
    View.OnClickListener, ChatInputListener, MsgStateListener,
    MessageTranslateListener, MediaPlayer.OnCompletionListener {

    /**
     * Messages for the current peer, oldest first. It is created in loadData, so it exists only
     * after initView's first loadData call. Index 0 anchors the next history page, and the last
     * entry decides whether a new row shows a time stamp.
     */
    lateinit var dataList: ArrayList<MsgItemBean>
    /**
     * Created again on every long press in onMessageLongClickPopWindow, and dismissed by the copy
     * and delete actions in onClick.
     */
    lateinit var mMsgPopWindow: PopupWindow
    private lateinit var mCopyManager: ClipboardManager
    /**
     * The row most recently long-pressed. It is set outside this class, by the long-click handler,
     * and read by the copy, delete and report actions in onClick.
     */
    lateinit var longClickMessageBean: MsgItemBean
    /**
     * Queue of sent gift messages. The head is the one animating, and onFinished removes it and
     * starts the next one.
     */
    lateinit var giftList: ArrayList<IMMessage>  //待播放礼物列表，播放完成后删除

    /**
     * Null until the user-info observer fills it. The avatar, more-menu, video-call and initViewUi
     * paths read it, and videoCall does nothing while it is null.
     */
    var mUserInfoBean: UserInfoBean? = null   //主播信息
    private var chatEditor: ChatEditor? = null
    /**
     * Holds at most one voice-playback countdown. textChange cancels the old timer before it
     * builds a new one.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set to 1 when a new message arrives. While it is 1 the translation callback scrolls to the
     * end.
     */
    var onLastTranslateIndex = 0   //为1时翻译成功后滚动到底部

    /**
     * Both this delegate and reportViewModel request PersonalInfoDetailViewModel from the same
     * activity store with the default key, so they resolve to one shared instance.
     */
    private val personalInfoDetailViewModel by viewModels<PersonalInfoDetailViewModel>()  //个人用户信息
    private val goodsViewModel by viewModels<GoodsViewModel>()  //购买商品VM

    internal val reportViewModel by viewModels<PersonalInfoDetailViewModel>()
    internal var reportResultDialog: ReportResultDialog? = null
    /**
     * Handles the top-up links in the message error tips view. Each one tags the payment log
     * source before it opens the coin or VIP page.
     */
    internal val mMsgErrorTipsListener = object : IMMsgErrorTipsView.MsgErrorTipsListener {
        override fun onCoinPayClick() {
            PayAliLogHelper.setEventSource("coinPage_msgTopup")
            CoinVipGiftActivity.startActivity(
                this@ChatMessageActivity,
                CoinVipGiftType.COIN
            )
        }

        override fun onVipPayClick() {
            PayAliLogHelper.setEventSource("chatPage_click_subVip")
            CoinVipGiftActivity.startActivity(
                this@ChatMessageActivity,
                CoinVipGiftType.VIP
            )
        }
    }

    // 屏蔽列表
    private val mBlockListViewModel by viewModels<BlockListViewModel>()

    // 关注列表
    private val mFollowListViewModel by viewModels<FollowListViewModel>()

    /**
     * The peer currently shown. loadData compares an incoming intent's id with it, so a new intent
     * for the same peer reloads nothing.
     */
    internal var mAnchorId: String? = null  //主播id

    companion object {
        const val ANCHOR_ID = "anchor_id"   //主播id
        /**
         * Request code that onActivityResult matches, together with CoinVipGiftActivity's result
         * code, to pick up a gift chosen on that page.
         */
        const val GIFT_SEND_SUCCESS_REQUEST_CODE = 10101  // 礼物发送成功返回

        fun startActivity(context: Context?, anchorId: String) {
            val intent = Intent(context, ChatMessageActivity::class.java)
            intent.putExtra(ANCHOR_ID, anchorId)
            context!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The copy action in onClick writes to this clipboard manager.
        mCopyManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun registerEvent(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Covers a reused instance that gets a new intent. loadData only resets the screen when
        // the peer id differs.
        loadData(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .titleBarMarginTop(mViewBind.clTitleLayout)
            .init()
        // One loop per gift, so onFinished fires after each animation and the queue moves on.
        mViewBind.svgGift.loops = 1
        bindListener()
        // A placeholder online state until initViewUi sets the peer's real onlineState.
        mViewBind.onlineStateView.setUserState(2)

        // ChatEditor routes sendText, sendAudio and onChangeModel back to this activity through
        // bindListener(this).
        chatEditor = ChatEditor.Build(mViewBind.civView, mViewBind.rlvMessageList)
            .bindListener(this)
            .builder()
        PlayerModeManager.init(this)
        PlayerModeManager.isSpeakerOn
        PlayerModeManager.isReceiver
        PlayerModeManager.onPlay()
        PlayerModeManager.onStop()
        PlayerModeManager.setSpeakerOn(true)

        initRvView()

        // Only pull-down refresh is used, and it fetches older history, so load-more at the bottom
        // is disabled.
        mViewBind.prlRefresh.setEnableLoadMore(false)
        loadData(intent)
    }

    private fun loadData(intent: Intent?) {
        // A missing extra gives null. Because the first call compares against the initial null, a
        // null id leaves the screen uninitialised.
        val anchorId = intent?.getStringExtra(ANCHOR_ID)
        if (mAnchorId != anchorId) {
            mAnchorId = anchorId
            mViewModel.getWalletInfo()
            // Both lists are replaced before refresh() runs, because getMessageList reads
            // dataList.size to choose its starting anchor.
            giftList = arrayListOf()
            mViewModel.getGiftList()
            dataList = arrayListOf()
            mViewBind.civView.setAnchorId(mAnchorId)
            // The service account gets a reduced screen: no video call, no more menu, no online
            // state, no avatar click, and a switched input model.
            if (mAnchorId == AppConstant.SERVICE_ID) {
                mViewBind.ivVideoCall.visibility = View.INVISIBLE
                mViewBind.ivMore.visibility = View.INVISIBLE
                mViewBind.civView.onModelSwitch()
                mViewBind.onlineStateView.visibility = View.GONE
                mViewBind.ivAnchorAvatar.isEnabled = false
            } else {
                AdjustEventUtils.trackEvent("rp4qtb")
            }
            mAnchorId?.let { mViewModel.getUserInfo(it) }
            // Registers pull-to-refresh as "load older history", and refresh() fires it once right
            // away to load the first page.
            mViewBind.prlRefresh.onRefresh {
                getMessageList()
            }.refresh()
        }
    }

    override fun createObserver() {
        super.createObserver()
        //基本信息
        mViewModel.mUserInfoBeanResult.observe(this) {
            parseState(it, CreateObserverUserInfoCallback(this), { })
        }
        reportViewModel.reportResult.observe(this@ChatMessageActivity, {
            parseState(it, CreateObserverReportCallback(this@ChatMessageActivity), { })
        })

        mViewModel.giftListResult.observe(this@ChatMessageActivity, {
            parseState(
                it,
                { giftListRes -> mViewBind.civView.setGiftData(giftListRes) }
            )
        })


        //发送礼物处理
        mViewModel.sendGiftResult.observe(this@ChatMessageActivity, { it1 ->
            if (it1.isSuccess) {
                mViewModel.getWalletInfo()
                SendMessageUtils(mContext).sendGiftMsg(
                    mAnchorId,
                    mContext.getString(
                        R.string.text_send_gift_content_str,
                        it1.giftModel?.name
                    ),
                    it1.giftModel!!,
                    invalidMsg = true
                )
            } else if (it1.errCode == -969) {
                //余额不足,跳转内购页,发Coin类型
                CoinVipGiftActivity.startActivity(this, CoinVipGiftType.COIN)
                //创建礼物消息发送
                SendMessageUtils(mContext).sendGiftMsg(
                    mAnchorId,
                    mContext.getString(
                        R.string.text_send_gift_content_str,
                        it1.giftModel?.name
                    ),
                    it1.giftModel!!
                )
            }
        })


        // Payment outcome for a text, audio or image message. Either way the message is sent, with
        // invalidMsg true on success, or with invalidMsg false and the error code on failure, so
        // onMsgSending can flag it.
        mViewModel.payForChatResult.observe(this) {
            mViewModel.getWalletInfo()
            if (it.isSuccess) {
                SendMessageUtils(this@ChatMessageActivity).sendMsg(
                    it.type,
                    mAnchorId!!,
                    it.content,
                    it.url,
                    it.audioTime,
                    invalidMsg = true
                )
            } else {
                SendMessageUtils(this@ChatMessageActivity).sendMsg(
                    it.type,
                    mAnchorId!!,
                    it.content,
                    it.url,
                    it.audioTime,
                    invalidMsg = false,
                    errorCode = it.errCode
                )
                // After a failure, -1278 opens the VIP page, -969 does nothing more here, and any
                // other code shows the server's message.
                when (it.errCode) {
                    -1278 -> {
                        //跳转内购页,发Vip类型
                        CoinVipGiftActivity.startActivity(this@ChatMessageActivity, CoinVipGiftType.VIP)
                    }
                    -969 -> {
                    }
                    else -> {
                        ToastUtil.showToast(it.errMsg)
                    }
                }
            }
        }

        //钱包余额
        mViewModel.mWalletResult.observe(this@ChatMessageActivity) {
            parseState(
                it,
                { }
            )
        }

        //支付语音,图片消息结果监听
        mViewModel.payChatMediaResult.observe(this@ChatMessageActivity) {
            // Runs for paid voice and image content. Every outcome refreshes the balance first.
            mViewModel.getWalletInfo()
            if (it.isSuccess) {
                val mediaId = it.mediaId
                // Appends the paid id to the comma-joined list kept in UserConfig. For example,
                // "11,12" with mediaId 42 becomes "11,12,42".
                UserConfig.media_resources_id_list = StringBuffer().apply {
                    append(UserConfig.media_resources_id_list)
                        .append("," + it.mediaId)
                }.toString()
                // Every row that holds this mediaId is marked paid and redrawn, not only the first
                // match.
                for (i in 0 until dataList.size) {
                    if (dataList[i].mediaId == mediaId) {
                        dataList[i].mediaIdPay = true
                        mViewBind.rlvMessageList.bindingAdapter.notifyItemChanged(i)
                    }
                }
            } else {
                // Same routing as the chat payment: -969 opens the coin page with its own log
                // source, and -1278 opens the VIP page.
                when (it.errorCode) {
                    -969 -> {
                        //余额不足,跳转内购页,发Coin类型
                        PayAliLogHelper.setEventSource("coinPage_msgPhoto")
                        CoinVipGiftActivity.startActivity(this@ChatMessageActivity, CoinVipGiftType.COIN)
                    }
                    -1278 -> {
                        //跳转内购页,发Vip类型
                        CoinVipGiftActivity.startActivity(this@ChatMessageActivity, CoinVipGiftType.VIP)
                    }
                }
            }
        }

        //添加屏蔽监听
        mBlockListViewModel.blockResult.observe(this@ChatMessageActivity) {
            parseState(it, CreateObserverBlockCallback(this@ChatMessageActivity), { })
        }
        personalInfoDetailViewModel.mMineInfoBeanResult.observe(this@ChatMessageActivity) {
            parseState(
                it,
                { }
            )
        }
    }

    override fun initData() {
        //软键盘高度监听
        SoftKeyboardHelper(this).setKeyboardListener(
            mViewBind.rlvMessageList,
            object : SoftKeyboardHelper.SoftKeyboardListener {
                override fun onSoftKeyboardShow(softKeyboardHeight: Int) {
                    //软键盘显示时执行的方法
                    mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
                }

                override fun onSoftKeyboardHide(softKeyboardHeight: Int) {
                    //软键盘隐藏时执行的方法
                }
            })
        // The viewInputTop overlay exists only while the keyboard is up. Tapping it goes through
        // onClick to hideSoftKeyboard.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it > 0) {//键盘显示
                mViewBind.viewInputTop.visibility = View.VISIBLE
            } else {
                mViewBind.viewInputTop.visibility = View.GONE
            }
        }
    }

    private fun bindListener() {
        mViewBind.ivBack.setOnClickListener(this)
        mViewBind.ivMore.setOnClickListener(this)
        mViewBind.ivVideoCall.setOnClickListener(this)
        mViewBind.ivAnchorAvatar.setOnClickListener(this)
        mViewBind.tvIntimacy.setOnClickListener(this)
        mViewBind.clItem.setOnClickListener(this)
        mViewBind.llItem.setOnClickListener(this)
        mViewBind.viewInputTop.setOnClickListener(this)
        mViewBind.svgGift.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onStep(i: Int, v: Double) {
            }

            // Ignored once the activity is finishing. Otherwise the view is cleared and hidden,
            // the played gift is dropped from the head of the queue, and the next gift's effectUrl
            // plays if one is waiting.
            override fun onFinished() {
                if (isFinishing) return
                mViewBind.svgGift.clearAnimation()
                mViewBind.svgGift.setImageDrawable(null)
                mViewBind.svgGift.visibility = View.GONE
                giftList.remove(giftList[0])
                if (giftList.size > 0) {
                    val giftValue = giftList[0].remoteExtension
                    playSvgaImageView(giftValue.getValue("effectUrl").toString())
                }
            }

            override fun onRepeat() {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Voice playback is stopped and released whenever the screen leaves the foreground, not
        // only when it is destroyed.
        MediaManager.stop()
        MediaManager.release()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_video_call -> {
                videoCall()
            }
            R.id.iv_anchor_avatar -> {
                val anchorEntity = AnchorEntity()
                anchorEntity.userId = mAnchorId
                anchorEntity.avatarUrl = mUserInfoBean?.avatarUrl
                anchorEntity.nickname = mUserInfoBean?.nickname
                PersonalInfoDetailActivity.startActivity(mActivity, anchorEntity, false)
            }
            R.id.tv_intimacy -> {
                IntimacyDialog(this).show()
            }
            R.id.iv_more -> {
                // When inBlacklist is 0, the menu offers report (0), block (1) and unfollow (2),
                // and isFocusOn() chooses which label array is shown. Otherwise only report (0)
                // and unblock (1) are offered.
                if (mUserInfoBean?.inBlacklist == 0) {
                    val dialog = ReportContentListDialog(this) {
                        when (it) {
                            0 -> {
                                ReportContentListDialog(this, ReportUserContentListener(this))
                                    .apply {
                                        setModels(R.array.text_report_user_content)
                                        show()
                                    }
                            }
                            1 -> {
                                mBlockListViewModel.addBlock(mUserInfoBean?.userId)
                            }
                            2 -> {
                                val model = mUserInfoBean
                                if (model != null) {
                                    model.userId?.let { it1 -> mFollowListViewModel.unFollowUser(it1) }
                                }
                            }
                        }
                    }
                    if (mUserInfoBean?.isFocusOn() == 1) {
                        dialog.setModels(R.array.text_report_user1)
                    } else {
                        dialog.setModels(R.array.text_report_user2)
                    }
                    dialog.show()
                }
                else {
                    val dialog = ReportContentListDialog(this) {
                        when (it) {
                            0 -> {
                                ReportContentListDialog(this, ReportUserContentListener(this))
                                    .apply {
                                        setModels(R.array.text_report_user_content)
                                        show()
                                    }
                            }
                            1 -> {
                                mBlockListViewModel.deleteBlock(mUserInfoBean?.userId)
                            }
                        }
                    }
                    dialog.setModels(R.array.text_report_block_user)
                    dialog.show()
                }
            }
            // Removes the long-pressed row from the adapter's list and also deletes it from the
            // SDK's local history, so it does not come back on the next history query.
            R.id.long_click_message_delete_tv -> {
                //删除消息
                mViewBind.rlvMessageList.mutable.remove(longClickMessageBean)
                mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
                val service = NIMClient.getService(MsgService::class.java) //删除消息
                service.deleteChattingHistory(longClickMessageBean.imMessage)
                mMsgPopWindow.dismiss()
            }
            R.id.long_click_message_copy_tv -> {
                //复制信息
                //创建剪贴板数据
                val clipData = ClipData.newPlainText("Copy", longClickMessageBean.content)
                //把数据集设置（复制）到剪贴板
                mCopyManager.setPrimaryClip(clipData)
                mMsgPopWindow.dismiss()
            }
            R.id.long_click_message_report_tv -> {
                ReportContentListDialog(this) {
                    // The last entry of text_report_content opens a free-text report dialog. Any
                    // other index reports that entry's string with type 0 against the peer.
                    if (it == resources.getStringArray(R.array.text_report_content).size - 1) {
                        ReportEditContentDialog(
                            this@ChatMessageActivity, ChatMessageDialogReportContentSubmit(this@ChatMessageActivity)
                        ).show()
                    } else {
                        reportViewModel.report(
                            UserConfig.getUserId(),
                            mUserInfoBean?.userId,
                            0,
                            resources.getStringArray(R.array.text_report_content)[it]
                        )
                    }
                }.apply {
                    setModels(R.array.text_report_content)
                    show()
                }
            }
            // Tapping the background, the list container or the keyboard overlay hides the soft
            // keyboard.
            R.id.cl_item,R.id.view_input_top,R.id.ll_item -> {
                hideSoftKeyboard(this)
            }
            else -> {
                ILog.i("")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //接收sendGift页面回调事件，发送选中的礼物
        if (requestCode == GIFT_SEND_SUCCESS_REQUEST_CODE && resultCode == CoinVipGiftActivity.GIFT_SEND_RESULT_CODE) {
            val sendGiftModel = data?.getSerializableExtra(CoinVipGiftActivity.GIFT_SEND_RESULT_DATA)
                    as GiftListItemModel?
            sendGiftModel?.let {
                //创建礼物消息发送
                SendMessageUtils(mContext).sendGiftMsg(
                    mAnchorId,
                    mContext.getString(R.string.text_send_gift_content_str, it.name),
                    it,
                    invalidMsg = true
                )
            }
            mViewModel.getWalletInfo()
        } else if (resultCode == Activity.RESULT_OK &&
            (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)){
            val selectList = PictureSelector.obtainSelectorList(data)
            selectList.forEach {
                // From Android Q the selector's sandbox copy is used; earlier versions use the
                // original path. Entries with an empty path are skipped.
                val path: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.sandboxPath
                } else {
                    it.path
                }
                if (!TextUtils.isEmpty(path)) {
                    // Each picked image is sent on its own. The block calls payForChat for that
                    // file, and the answer comes back in the payForChatResult observer.
                    SendMessageUtils(this).validMsgSend(
                        MsgTypeEnum.image.value,
                        mAnchorId!!,
                        url = path
                    ) {
                        mViewModel.payForChat(
                            MsgTypeEnum.image.value,
                            mAnchorId,
                            filePath = path
                        )
                    }
                }
            }
        }
    }

    override fun sendText(content: String) {
        // The trailing block hands the text to payForChat. Its outcome is turned into a sent
        // message by the payForChatResult observer.
        SendMessageUtils(this).validMsgSend(
            MsgTypeEnum.text.value,
            mAnchorId!!,
            content
        ) {
            mViewModel.payForChat(
                MsgTypeEnum.text.value,
                mAnchorId,
                content = content
            )
        }
    }

    override fun sendAudio(file: File, recordTime: Long) {
        // Same flow as text, but it carries the recording's absolute path and its duration.
        SendMessageUtils(this).validMsgSend(
            MsgTypeEnum.audio.value,
            mAnchorId!!,
            url = file.absolutePath,
            audioTime = recordTime
        ) {
            mViewModel.payForChat(
                MsgTypeEnum.audio.value,
                mAnchorId,
                filePath = file.absolutePath,
                recordTime = recordTime
            )
        }
    }

    override fun onChangeModel(inputModel: InputModel) {
    }

    override fun onResume() {
        super.onResume()
        //设置当前聊天对象
        val service = NIMClient.getService(MsgService::class.java)
        // Marks this peer's P2P session as the open chat while the screen is resumed. onDestroy
        // undoes it, not onPause, so the peer stays registered while another activity covers this
        // one.
        service.setChattingAccount(mAnchorId, SessionTypeEnum.P2P)
        //应用回到前台时重置语音消息的播放状态
        try {
            // Returning to the foreground clears every row's playing flag and restores its full
            // duration text, because onPause stopped the player without updating the rows.
            for (data in mViewBind.rlvMessageList.mutable){
                val value = data as MsgItemBean
                value.isPlay = false
                value.audioDuration?.let { value.audioTime = TimeUtils.getDurationConversion(it) }
            }
            mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.i("ChatMessageActivity", e.message.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除当前聊天
        val service = NIMClient.getService(MsgService::class.java)
        // Replaces the P2P registration made in onResume with the "all" account and the None
        // session type.
        service.setChattingAccount("all", SessionTypeEnum.None)
        reportResultDialog?.destroy()
        mViewBind.svgGift.clearAnimation()
        mViewBind.svgGift.setImageDrawable(null)
    }

    private fun getMessageList() {
        // The first page has no message to anchor on, so an empty message stamped with server time
        // is used, falling back to the device clock if the time request does not return 200. Type
        // 1 marks this first page.
        if (dataList.size == 0) {
            //列表为空时,以服务器时间为起点查询
            val service: MiscService = NIMClient.getService(MiscService::class.java)
            service.getServerTime()
                .setCallback(object : RequestCallbackWrapper<Long>() {
                    override fun onResult(code: Int, responseTime: Long?, exception: Throwable?) {
                        var message =
                            if (code == 200) {
                                MessageBuilder.createEmptyMessage(
                                    mAnchorId,
                                    SessionTypeEnum.P2P,
                                    responseTime!!
                                )
                            } else {
                                MessageBuilder.createEmptyMessage(
                                    mAnchorId,
                                    SessionTypeEnum.P2P,
                                    System.currentTimeMillis()
                                )
                            }
                        onHistoryMessage(message, 1)
                    }
                })
        } else {
            // Later pages anchor on the oldest loaded message, index 0, and are marked type 2.
            onHistoryMessage(dataList[0].imMessage!!, 2)
        }
    }

    /**
     * 获取历史记录
     */
    fun onHistoryMessage(imMessage: IMMessage, type: Int) {
        //获取历史消息记录
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(imMessage, QueryDirectionEnum.QUERY_OLD, 100, false)
            .setCallback(HistoryMessageCallback(type, this))
    }

    /**
     * Fills the title bar from mUserInfoBean. It does nothing while the bean is null.
     */
    internal fun initViewUi() {
        mUserInfoBean?.let { userBean ->
            mViewBind.tvIntimacy.bindViewData(userBean.intimacy <= 0) {
                mViewBind.tvIntimacy.text = userBean.intimacy.toString()
            }
            userBean.nickname?.let {
                mViewBind.tvAnchorNick.text = it
            }

            userBean.avatarUrl?.let {
                mViewBind.ivAnchorAvatar.loadCircleImage(it)
            }

            userBean.onlineState.apply {
                mViewBind.onlineStateView.setUserState(this)
            }
            //与当前用户性别相同时关闭页面
            if (mAnchorId != AppConstant.SERVICE_ID) {
                val sex = userBean.sex
                if (sex == UserConfig.getSex()) {
                    finish()
                }
            }
        }
    }

    private fun initRvView() {
        mViewBind.prlRefresh.stateLayout?.onEmpty {
            findViewById<TextView>(R.id.tv_tips)?.let {
                // For Arabic, the empty-state tip text is replaced with a fixed Arabic string.
                if ("ar" == AppConfigData.getAppLanguage()) {
                    it.text = "ابدأ المحادثة."
                }
            }
        }
        mViewBind.rlvMessageList.linear().setup {

            setLastClickTime(clickThrottle)
            clickThrottle = 0

            // Each row kind has its own item_message_* layout; the kinds with none of their own
            // (follow, hang-up notes, unknown) use item_message_other.
            addType<MsgItemBean> {
                when (type) {
                    ImMessageType.UserText -> R.layout.item_message_user_text
                    ImMessageType.AnchorText -> R.layout.item_message_anchor_text
                    ImMessageType.UserImage -> R.layout.item_message_user_image
                    ImMessageType.AnchorImage -> R.layout.item_message_anchor_image
                    ImMessageType.UserAudio -> R.layout.item_message_user_audio
                    ImMessageType.AnchorAudio -> R.layout.item_message_anchor_audio
                    ImMessageType.UserVideo -> R.layout.item_message_user_video
                    ImMessageType.AnchorVideo -> R.layout.item_message_anchor_video
                    ImMessageType.Gift -> R.layout.item_message_gift_text
                    ImMessageType.VideoMatchSuccess -> R.layout.item_message_video_success
                    else -> R.layout.item_message_other
                }
            }
            // Binding, long press, content tap, resend on the failure icon, and avatar tap are
            // each handled by a separate class that gets this activity.
            onBind(MessageItemOnBind(this@ChatMessageActivity))
            onLongClick(R.id.tv_text, R.id.iv_pic, R.id.ll_voice, block = InitRvViewLongClickCallback(this@ChatMessageActivity))
            onClick(R.id.iv_pic, R.id.ll_voice, R.id.tv_text, block = ChatMessageAnchorItemClick(this@ChatMessageActivity))
            onClick(R.id.iv_message_fail, block = ChatMessageUserItemResend(this@ChatMessageActivity))
            onClick(R.id.iv_avatar, block = ChatMessageItemAvatarClick(this@ChatMessageActivity))
        }
        mViewBind.rlvMessageList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // A shrinking bottom edge, such as 2000 to 1200 when the keyboard opens, scrolls
                // to the last row after 100 ms, once the new layout has settled.
                if (bottom < oldBottom) {
                    mViewBind.rlvMessageList.postDelayed(
                        {
                            mViewBind.rlvMessageList.scrollToPosition(
                                mViewBind.rlvMessageList.bindingAdapter.mutable.size - 1
                            )
                        }, 100
                    )
                }
            }
        })

    }

    internal fun videoCall() {
        mUserInfoBean?.let {
            val videoCallParamsBean = VideoCallParamsBean()
            videoCallParamsBean.userId = it.userId
            videoCallParamsBean.nickName = it.nickname ?: ""
            videoCallParamsBean.avatarUrl = it.avatarUrl
            videoCallParamsBean.pictureFrame = it.pictureFrame
            videoCallParamsBean.callPrice = it.price
            // Starts a private-chat call with the peer's price, frame and profile. The callbacks
            // open the coin or VIP page when the call flow asks for a top-up.
            VideoDialEntry.startCall(
                mActivity,
                videoCallParamsBean,
                onCoinGuide = {
                    CoinVipGiftActivity.startActivity(this, CoinVipGiftType.COIN)
                },
                onVipGuide = {
                    CoinVipGiftActivity.startActivity(this, CoinVipGiftType.VIP)
                },
                scene = VideoCallScene.PRIVATE_CHAT_CONVERSATION
            )
        }
    }

    /**
     * 播放礼物动画
     */
    fun playSvgaImageView(effectUrl: String) {
        // The view is made visible before parsing, so onMsgSendResult queues any further gifts
        // instead of starting a second animation.
        mViewBind.svgGift.visibility = View.VISIBLE
        val parser = SVGAParser(this)
        parser.parse(URL(effectUrl), object : SVGAParser.ParseCompletion {

            override fun onError() {
                if (isFinishing) return
                // A failed parse drops the whole queue, not only the current gift, and hides the
                // view.
                giftList.clear()
                mViewBind.svgGift.visibility = View.GONE
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val svgaDrawable = SVGADrawable(videoItem)
                // A parse that finishes after the activity started finishing is discarded.
                if (!isFinishing) {
                    mViewBind.svgGift.setImageDrawable(svgaDrawable)
                    mViewBind.svgGift.startAnimation()
                }
            }
        })
    }


    /**
     * The title-based overload is not used by this screen, so it is left empty.
     */
    override fun onMessageTranslateSuccess(translateText: String, title: String, position: Int) {
    }

    override fun onMessageTranslateSuccess(
        msgItemBean: MsgItemBean,
        translateText: String,
        position: Int
    ) {
        // Ignores positions that no longer exist, for example after the list was reset for another
        // peer.
        if (dataList.size > position) {
            dataList[position].translateText = translateText
            mViewBind.rlvMessageList.bindingAdapter.notifyItemChanged(position)
            // Stores the translation under "translateKey" as the message's entire local extension
            // and saves it in the SDK. The receive handlers read this key to skip translating the
            // message again.
            val map = mapOf("translateKey" to translateText)
            dataList[position].imMessage?.localExtension = map
            val service: MsgService = NIMClient.getService(MsgService::class.java)
            service.updateIMMessage(dataList[position].imMessage)
            // Once any new message has arrived, onLastTranslateIndex is 1 and every later
            // translation scrolls to the end.
            if (onLastTranslateIndex == 1) {
                mViewBind.rlvMessageList.smoothScrollToPosition(dataList.size)
            }
        }
    }


    override fun onMessageTranslateFailure() {
    }

    /**
     * 消息长按，弹出复制消息、投诉、删除
     */
    internal fun onMessageLongClickPopWindow(v: View, isText: Boolean, isSend: Boolean) {
        // Builds a new popup for each long press. Copy appears only for text, and report appears
        // only for received messages.
        val view: View = View.inflate(this, R.layout.pop_message_chat, null)
        val imgOpLeft = view.findViewById<ImageView>(R.id.img_op_left)
        val imgOpRight = view.findViewById<ImageView>(R.id.img_op_right)
        val copyTv = view.findViewById<TextView>(R.id.long_click_message_copy_tv)
        val menuReport = view.findViewById<View>(R.id.long_click_message_report_tv)
        copyTv.setOnClickListener(this)
        view.findViewById<View>(R.id.long_click_message_delete_tv).setOnClickListener(this)
        menuReport.setOnClickListener(this)

        mMsgPopWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mMsgPopWindow.isTouchable = true
        // A background drawable is set so that outside touches dismiss the popup.
        mMsgPopWindow.setBackgroundDrawable(BitmapDrawable())
        mMsgPopWindow.isOutsideTouchable = true
        // Measuring gives measuredHeight, which places the popup 5 dp above the pressed row. The
        // new view has not been laid out, so view.width reads 0 below.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2) //获取屏幕位置，以左上角为原点
        v.getLocationOnScreen(location)
        if (isText) {
            copyTv.visibility = View.VISIBLE
        } else {
            copyTv.visibility = View.GONE
        }

        //弹窗宽度,未测量出宽度时按是否显示复制按钮取默认值
        val xWidth = if (view.width == 0) {
            if (copyTv.visibility == View.GONE) {
                SizeUtils.dp2px(90F)
            } else {
                SizeUtils.dp2px(145F)
            }
        } else {
            view.width - SizeUtils.dp2px(20F)
        }
        // Falls back to 56 dp when the pressed view has no width yet.
        val itemWidth = if (v.width == 0) SizeUtils.dp2px(56F) else v.width
        if (isSend) {
            menuReport.visibility = View.GONE
            if ("ar" == AppConfigData.getAppLanguage()) {
                imgOpRight.visibility = View.VISIBLE
                imgOpLeft.visibility = View.GONE
                mMsgPopWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    itemWidth / 2,
                    location[1] - view.measuredHeight - SizeUtils.dp2px(5f)
                )
            } else {
                imgOpRight.visibility = View.VISIBLE
                imgOpLeft.visibility = View.GONE
                // Sent messages in left-to-right layouts align the popup's right side with the
                // bubble. For example, screen 1080 px, row 300 px, 20 dp = 60 px and xWidth 435 px
                // give x = 1080 - 150 - 60 - 435 = 435.
                mMsgPopWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    ScreenUtils.getScreenWidth() - itemWidth / 2 - SizeUtils.dp2px(
                        20f
                    ) - xWidth,
                    location[1] - view.measuredHeight - SizeUtils.dp2px(5f)
                )
            }
        } else {
            menuReport.visibility = View.VISIBLE
            if ("ar" == AppConfigData.getAppLanguage()) {
                imgOpRight.visibility = View.GONE
                imgOpLeft.visibility = View.VISIBLE
                // Received messages in Arabic mirror to the right, with a 40 dp margin instead of
                // 20 dp.
                mMsgPopWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    ScreenUtils.getScreenWidth() - itemWidth / 2 - SizeUtils.dp2px(
                        40f
                    ) - xWidth,
                    location[1] - view.measuredHeight - SizeUtils.dp2px(5f)
                )
            } else {
                imgOpRight.visibility = View.GONE
                imgOpLeft.visibility = View.VISIBLE
                // Received messages in left-to-right layouts start 20 dp past the middle of the
                // pressed view.
                mMsgPopWindow.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    itemWidth / 2 + SizeUtils.dp2px(20f),
                    location[1] - view.measuredHeight - SizeUtils.dp2px(5f)
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Every time the screen leaves view, it posts the "im_message_Unread" key with no value to
        // other subscribers.
        EventBus.getDefault().post(
            EventBusBean(
                "im_message_Unread",
                null
            )
        )
    }

    @Subscribe
    fun onMessageEvent(event: VideoCallExitEvent) {
        // After a video call ends, a refresh runs getMessageList again.
        mViewBind.prlRefresh.refresh()
    }
    /**
     * 处理接收到的在线IM消息
     */
    @Subscribe
    fun onMessageEvent(event: EventBusBean<Any>) {
        // Only "im_message_Update" events are handled, and of those only messages whose sender is
        // the current peer are appended.
        if (event.key == "im_message_Update") {
            if (dataList.size == 0) {
                mViewBind.prlRefresh.showContent()
            }
            val temp = (event.value as MsgItemBean)
            if (temp.senderId == mAnchorId) {
                // A time stamp is shown when the gap from the previous row exceeds 60,000 ms. For
                // example, 45 s after it gives 45,000, so no stamp; 90 s gives 90,000, so a stamp.
                // The first row always shows one.
                temp.showTime = if (dataList.size > 0) {
                    (temp.time - dataList[dataList.size - 1].time) > 60 * 1000
                } else true
                dataList.add(temp)
                mViewBind.rlvMessageList.bindingAdapter.notifyItemInserted(dataList.size - 1)
                mViewBind.rlvMessageList.smoothScrollToPosition(dataList.size)
                // A message whose local extension already holds a translateKey value is not
                // translated again. In both branches onLastTranslateIndex becomes 1, so later
                // translation results scroll the list.
                val hasTranslate =
                    !StringUtils.isEmpty(temp.imMessage?.localExtension?.getValue("translateKey").toString())
                if (hasTranslate && null != temp.imMessage?.localExtension) {
                    onLastTranslateIndex = 1
                } else {
                    TranslateUtil(this).onTranslateUtils(this, temp, dataList.size - 1)
                    onLastTranslateIndex = 1
                }
            }
        }
    }

    /**
     * Sticky and on the main thread, so the last posted video event is also delivered when this
     * activity registers. These messages are appended without checking the sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: EventBusVideoBean<Any>) {
        if (dataList.size == 0) {
            mViewBind.prlRefresh.showContent()
        }
        val temp = (event.value as MsgItemBean)
        temp.showTime = if (dataList.size > 0) {
            (temp.time - dataList[dataList.size - 1].time) > 60 * 1000
        } else true
        dataList.add(temp)
        mViewBind.rlvMessageList.bindingAdapter.notifyItemInserted(dataList.size - 1)
        mViewBind.rlvMessageList.smoothScrollToPosition(dataList.size)
        val hasTranslate =
            !StringUtils.isEmpty(temp.imMessage?.localExtension?.getValue("translateKey").toString())
        if (hasTranslate && null != temp.imMessage?.localExtension) {
            onLastTranslateIndex = 1
        } else {
            TranslateUtil(this).onTranslateUtils(this, temp, dataList.size - 1)
            onLastTranslateIndex = 1
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The media player finished a clip: every row's playing flag is cleared and its full
        // duration text restored.
        for (data in mViewBind.rlvMessageList.mutable){
            val value = data as MsgItemBean
            value.isPlay = false
            value.audioDuration?.let {
                value.audioTime = TimeUtils.getDurationConversion(it)
            }
        }
        mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
    }

    fun onChangeTranslation() {
        mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
    }

    override fun onMsgSending(message: MsgItemBean, errorCode: Int) {
        // The same 60-second rule as incoming messages decides whether the new row shows a time
        // stamp.
        val showTime = dataList.size == 0 || (message.time - dataList[dataList.size - 1].time) > 60*1000
        mViewBind.prlRefresh.showContent()
        // Error -969 or -1278 marks the row for a coin hint. The row is then rebuilt from its
        // IMMessage with that flag and the time-stamp choice.
        message.showCoinHint = errorCode == -969 || errorCode == -1278
        val temp = MsgUtils.parseIMMessage2MsgItem(message.imMessage, showTime, message.showCoinHint)
        temp?.let { dataList.add(it) }
        mViewBind.rlvMessageList.bindingAdapter.notifyItemInserted(dataList.size - 1)
        mViewBind.rlvMessageList.smoothScrollToPosition(dataList.size)
    }

    override fun onMsgSendResult(message: MsgItemBean) {
        // A successful send takes one from the free-message count, but only when a count is
        // stored.
        if (message.imMessage?.status == MsgStatusEnum.success){
            val freeCount = UserConfig.getFreeMsgCount()
            if (freeCount != null) {
                UserConfig.setFreeMsgCount(UserConfig.getFreeMsgCount()?.minus(1))
            }
        }
        message.imMessage?.status?.let { status ->
            dataList.lastOrNull { it.uuid == message.uuid }?.sentStatus = status.value

            // A sent gift message joins the queue, and it starts playing immediately only when no
            // animation is visible.
            if (message.imMessage?.remoteExtension?.getValue(MessageNotificationConstant.NOTIFICATION_WANGYI_MSG)
                == MessageNotificationConstant.MSG_SEND_MINE_GIFT) {
                message.imMessage?.let { giftMessage ->
                    giftList.add(giftMessage)
                    if (mViewBind.svgGift.visibility != View.VISIBLE){
                        val giftValue = giftList[0].remoteExtension
                        playSvgaImageView(giftValue.getValue("effectUrl").toString())
                    }
                }
            }
            mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds a countdown for one voice row and returns it unstarted, so the caller must start it.
     */
    fun textChange(time: Long, position: Int): CountDownTimer {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            // The old timer's onFinish is called by hand so that its row resets its playing state
            // and duration.
            countDownTimer?.onFinish()
            countDownTimer = null
        }
        //语音播放倒计时,刷新剩余时长
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (position < dataList.size) {
                    // Shows the remaining whole seconds. For a 5000 ms clip, the ticks show about
                    // 5, 4, 3, 2 and 1 s before onFinish restores the full duration.
                    dataList[position].audioTime = TimeUtils.getDurationConversion(millisUntilFinished / 1000)
                    mViewBind.rlvMessageList.bindingAdapter.notifyItemChanged(position)
                }
            }

            override fun onFinish() {
                if (position < dataList.size) {
                    dataList[position].isPlay = false
                    dataList[position].audioDuration?.let {
                        dataList[position].audioTime = TimeUtils.getDurationConversion(it)
                    }
                    mViewBind.rlvMessageList.bindingAdapter.notifyItemChanged(position)
                }
            }
        }
        return countDownTimer!!
    }


    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent){
        // After a recharge, the coin-once product list, the wallet balance and the current user's
        // info are loaded again.
        when(event){
            is RechargeSuccess -> {
                goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
                mViewModel.getWalletInfo()
                personalInfoDetailViewModel.getCurrentUserInfo()
            }
            else -> {}
        }
    }
}
