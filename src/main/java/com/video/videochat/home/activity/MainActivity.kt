/*
 * Runs the app's home screen: a five-tab view pager, a promotion banner and a free-call button,
 * plus handling for incoming calls, messages and payment results. initView wires the tabs and the
 * NIM message observers, then picks the starting tab from the launch intent; initData fires the
 * remote requests; createObserver sends each result through parseState to its handler. EventBus
 * subscribers react to payment, recharge, in-app and IM events, and onDestroy unregisters the NIM
 * observers and the forever observer. mDefaultIndex records the selected tab and decides whether
 * promotions and call guides may appear.
 */
package com.video.videochat.home.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adjust.sdk.Adjust
import com.blankj.utilcode.util.SizeUtils
import com.facebook.appevents.AppEventsLogger
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.basemodel.state.ResultState
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityMainBinding
import com.video.videochat.ext.initMain
import com.video.videochat.ext.messageSnackBar
import com.video.videochat.ext.onGiftSnackBar
import com.video.videochat.ext.onNotificationUtils
import com.video.videochat.ext.onRankingSnackBar
import com.video.videochat.R
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.dialog.OperatingPositionDialog
import com.video.videochat.home.dialog.UpdateInfoDialog
import com.video.videochat.home.listener.OnCoinOrVipListener
import com.video.videochat.home.view.OnCoinPromotionPayListener
import com.video.videochat.home.view.VideoInductionHelper
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.AnchorCall
import com.video.videochat.im.FakeVideo
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.OperationPosition
import com.video.videochat.im.SysCall
import com.video.videochat.im.SysDismiss
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.service.PushNotificationService
import com.video.videochat.im.service.PushWorker
import com.video.videochat.im.utils.MsgObserver
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.FirebaseEventUtils
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.LogUploadHelper
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.utils.ProhibitHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.bean.HangupVideoReqBean
import com.video.videochat.video.vm.VideoCallViewModel
import com.video.videochat.view.CustomManager

import java.math.BigDecimal
import java.util.Currency

import org.greenrobot.eventbus.Subscribe

/**
 * Listens for clicks on the five tab buttons, pay taps on the promotion view, and coin/VIP prompts
 * that it hands to VideoInductionHelper.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), View.OnClickListener,
    OnCoinPromotionPayListener, OnCoinOrVipListener {

    /**
     * These view models are scoped to this activity by viewModels(), so their results outlive
     * configuration changes but not the activity.
     */
    private val mVideoCallViewModel: VideoCallViewModel by viewModels()
    private val mPersonalInfoDetailViewModel: PersonalInfoDetailViewModel by viewModels()
    private val mChatMessageViewModel: ChatMessageViewModel by viewModels()
    private val mIapOrderViewModel: IapOrderViewModel by viewModels()
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always shows the toast.
     */
    private var mExitTime = 0L
    /**
     * Holds the tab that is currently selected, not only the starting one: setIndex updates it,
     * onNewIntent falls back to it, and the promotion and call-guide checks compare against
     * VIDEO_MATCHING through it.
     */
    private var mDefaultIndex = HomeTabIndex.ANCHOR_LIST.index
    /**
     * The position of each icon in this list must equal its HomeTabIndex index, because setIndex
     * marks an icon selected when its position equals the index.
     */
    private var mTabImageView: List<View>? = null
    /**
     * Last promotion result received; null until the first load, and reused by setIndex when
     * leaving the matching tab.
     */
    var mCoinPromotionInfoResBean: CoinPromotionInfoResBean? = null

    /**
     * Lazy, so the update dialog is built only when an update prompt is first needed.
     */
    private val mUpdateInfoDialog: UpdateInfoDialog by lazy {
        UpdateInfoDialog(mActivity)
    }

    /**
     * One dialog is reused for every OperationPosition message; each setData call replaces what it
     * shows.
     */
    private val mOperatingPositionDialog: OperatingPositionDialog by lazy {
        OperatingPositionDialog(mActivity)
    }

    //不使用沉浸式
    override fun immersionEnabled() = false
    /**
     * mTabImageView must be assigned before setIndex runs, because setIndex skips the icon
     * highlight while the list is still null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        onNotificationUtils()
        mViewBind.tab1.setOnClickListener(this)
        mViewBind.tab2.setOnClickListener(this)
        mViewBind.tab3.setOnClickListener(this)
        mViewBind.tab4.setOnClickListener(this)
        mViewBind.tab5.setOnClickListener(this)
        onNimLoginSuccess()
        mTabImageView = listOf(
            mViewBind.ivTab1,
            mViewBind.ivTab2,
            mViewBind.ivTab3,
            mViewBind.ivTab4,
            mViewBind.ivTab5
        )
        // The pager gets one page per tab icon, so the page count follows the list size.
        mViewBind.viewPager.initMain(this, mTabImageView!!.size)
        // An intent without MAIN_INDEX opens the anchor list tab.
        intent?.let {
            mDefaultIndex = it.getIntExtra(MAIN_INDEX, HomeTabIndex.ANCHOR_LIST.index)
        }
        setIndex(mDefaultIndex)
        // The launch intent may carry a pending call in its extras.
        anchorVideoCall(intent)
        // The attendance request runs when no time has been stored yet (zero) or the stored value
        // is older than getTodayTime(). The new value is stored before the request, so one launch
        // and any later ones that get the same value from getTodayTime() send it only once.
        if (UserConfig.bonusTime == 0L || UserConfig.bonusTime < TimeUtils.getTodayTime()) {
            UserConfig.bonusTime = TimeUtils.getTodayTime()
            mViewModel.userAttendanceValue(false)
        }
        // A tap on the free-video button claims a free call of type 2; the reply arrives through
        // receiveFreeCall in createObserver.
        mViewBind.vipFreeVideo.setReceiveFreeCallListener {
            mViewModel.getFreeCall(
                FreeCallReqBean(
                    type = 2
                )
            )
        }

        // When the floating video guide reports a hang-up, the current user id and the id it
        // passes are sent to the server.
        VideoInductionHelper.setListener {
            mVideoCallViewModel.hangupVideo(HangupVideoReqBean(UserConfig.userId, it))
        }
        // In forced-VIP mode the promotion view's bottom margin is raised to 100 dp.
        if (VipHelper.isForceVip()) {
            val layoutParams = mViewBind.cpvView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(100f)
            mViewBind.cpvView.layoutParams = layoutParams
        }
        mViewBind.cpvView.setOnCoinPromotionPayListener(this)
        // Shows the shared loading UI while the order view model is busy.
        addLoadingObserve(mIapOrderViewModel)

        PayAliLogHelper.trackVipPage()
    }

    companion object {
        private const val MAIN_INDEX = "MAIN_INDEX"
        /**
         * Opens the home screen on the given tab, which defaults to the anchor list, through the
         * MAIN_INDEX extra that initView and onNewIntent read.
         */
        fun startActivity(
            context: Context,
            index: Int = HomeTabIndex.ANCHOR_LIST.index
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(MAIN_INDEX, index)
            context.startActivity(intent)
        }
    }

    /**
     * A new intent selects the tab its MAIN_INDEX names (none keeps the current one) and reads the call extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { setIndex(it.getIntExtra(MAIN_INDEX, mDefaultIndex)) }
        anchorVideoCall(intent)
    }

    /**
     * Starts an anchor call from the intent only when no call is in progress and ProhibitHelper
     * allows one. A record whose recodeId is already in the hang-up list is dropped, so a replayed
     * intent does not ring again.
     */
    private fun anchorVideoCall(intent: Intent?) {
        intent?.apply {
            this.hasExtra("zegoVideo")
            if (!VideoDialEntry.mVideoCalling && ProhibitHelper.canAnchorVideoCall()) {
                intent.getSerializableExtra("msgItem")?.let {
                    // The msgItem extra has to be a MsgItemBean; no other Serializable type is
                    // handled here.
                    val msgItem = it as MsgItemBean
                    if (!VideoDialEntry.mHangupIdList.contains(msgItem.recodeId)) {
                        // The calling flag is set before the call starts, so any intent that
                        // arrives meanwhile fails the check above.
                        VideoDialEntry.mVideoCalling = true
                        VideoDialEntry.anchorVideoCall(this@MainActivity, msgItem, VideoCallScene.NONE)
                    }
                }
            }
        }
    }

    /**
     *  Tab切换逻辑
     *
     *  @param index
     */
    private fun setIndex(index: Int) {
        // The matching tab hides the free-video button, clears the promotion view, closes the
        // floating guide and switches to light status-bar text. Every other tab restarts the
        // button animation, shows the cached promotion and uses dark text. An index that matches
        // no branch leaves the pager and mDefaultIndex unchanged.
        when (index) {
            HomeTabIndex.VIDEO_MATCHING.index -> {
                mViewBind.vipFreeVideo.visibility = View.GONE
                mDefaultIndex = HomeTabIndex.VIDEO_MATCHING.index
                mViewBind.cpvView.setData(null)
                VideoInductionHelper.closeFloatView()
                // Passing false jumps to the page with no scroll animation.
                mViewBind.viewPager.setCurrentItem(HomeTabIndex.VIDEO_MATCHING.index, false)
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }

            HomeTabIndex.ANCHOR_LIST.index -> {
                mViewBind.vipFreeVideo.startAnim()
                mDefaultIndex = HomeTabIndex.ANCHOR_LIST.index
                mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
                mViewBind.viewPager.setCurrentItem(HomeTabIndex.ANCHOR_LIST.index, false)
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }

            HomeTabIndex.DYNAMIC_LIST.index -> {
                mViewBind.vipFreeVideo.startAnim()
                mDefaultIndex = HomeTabIndex.DYNAMIC_LIST.index
                mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
                mViewBind.viewPager.setCurrentItem(HomeTabIndex.DYNAMIC_LIST.index, false)
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }

            HomeTabIndex.MESSAGE.index -> {
                mViewBind.vipFreeVideo.startAnim()
                mDefaultIndex = HomeTabIndex.MESSAGE.index
                mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
                mViewBind.viewPager.setCurrentItem(HomeTabIndex.MESSAGE.index, false)
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }

            HomeTabIndex.MINE.index -> {
                mViewBind.vipFreeVideo.startAnim()
                mDefaultIndex = HomeTabIndex.MINE.index
                mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
                mViewBind.viewPager.setCurrentItem(HomeTabIndex.MINE.index, false)
                ImmersionBar.with(this).statusBarDarkFont(true).init()
            }
        }

        // Highlights the icon whose position equals the index, and clears the highlight on all the
        // others.
        mTabImageView?.forEachIndexed { childIndex, v ->
            v.setSelected(childIndex == index)
        }
    }


    override fun initData() {
        // Attribution is sent only when both the Adjust id and the network value are non-empty and
        // no earlier attribution has succeeded. Because this is observed, it is checked again each
        // time the network value changes.
        AppConfigData.adjustNetwork.observe(this) {
            if (!TextUtils.isEmpty(Adjust.getAdid()) && !TextUtils.isEmpty(it)) {
                if (!AppConfigData.userAttributionSuccess) {
                    mViewModel.submitUserAttribution(it)
                }
            }
        }
        //获取商品数据
        mIapOrderViewModel.getAllProductList()
        mPersonalInfoDetailViewModel.getCurrentUserInfo(false)
        //订阅商品数据查询
        mViewModel.getSubscriptionProductList(false)
        //全局配置数据查询→
        mViewModel.getGlobalConfiguration(false)
        mViewModel.getH5Configuration(false)
        //强制开通vip
        mViewModel.getForceVipConfiguration(false)
        //获取轮播图列表等数据查询
        mViewModel.bannerListValue(false)
        //查询礼物列表→
        mChatMessageViewModel.getGiftList(false)

        // Registered here and unregistered in onDestroy.
        NetworkStateHelper.registerListener()
        LogUploadHelper.uploadLogFile(this, mViewModel)
    }

    override fun createObserver() {
        mViewModel.userAttributionResult.observe(this) {
            parseState(it, userAttributionObserver)
        }

        mViewModel.subscriptionProducts.observe(this) {
            parseState(it, subscriptionGoodsObserver)
        }

        // 接收众多相关结果回调数据
        mIapOrderViewModel.allProductListResult.observe(this) { it ->
            AppConfigData.coinPayGoodsList = it.coinProductList.toJson()
            Log.i("GoogleBillingService2", it.coinProductList.toJson())
            AppConfigData.vipPayGoodsList = it.vipProductList.toJson()
            //获取促销限时优惠
            mIapOrderViewModel.getCoinPromotionInfo()
            // The result is not used here; the call only makes the billing helper get or build its
            // instance once products are known.
            IapUtils.getInstance(this)
        }

        // The promotion is always cached, but it is drawn only away from the matching tab, which
        // keeps the promotion view empty. Failures go to CoinPromotionErrorObserver.
        mIapOrderViewModel.coinCompaignInfoResult.observe(this) {
            parseState(it, { bean ->
                mCoinPromotionInfoResBean = bean
                if (mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index) {
                    mViewBind.cpvView.setData(bean)
                }
            }, CoinPromotionErrorObserver(this))
        }

        mViewModel.globalConfigurationResult.observe(this) {
            parseState(it, GlobalConfigObserver(this))
        }
        // After a free call is claimed, the user info is loaded again so the screen shows the new
        // state.
        mViewModel.receiveFreeCall.observe(this) {
            parseState(it, {
                FreeCallObserver(this).invoke(it)
                mPersonalInfoDetailViewModel.getCurrentUserInfo(false)
            }, FreeCallErrorObserver(this))
        }

        mViewModel.h5ConfigurationResult.observe(this) {
            parseState(it, h5ConfigObserver)
        }

        // This observer is not bound to the lifecycle, so onDestroy has to remove the same
        // mUserInfoResult instance.
        mPersonalInfoDetailViewModel.mMineInfoBeanResult.observeForever(mUserInfoResult)

        mViewModel.forceVipConfigurationResult.observe(this) {
            parseState(it, forceVipObserver)
        }
        //下单结果回来之后 调用支付方法
        mIapOrderViewModel.orderResult.observe(this) { result ->
            if (result.isSuccess) {
                if (result.isSubscribe()) {
                    val instance = IapUtils.getInstance(this)
                    //订阅
                    instance?.subscribe(
                        this.mActivity,
                        result.product?.platformProductId!!,
                        UserConfig.userId!!,
                        result.orderNo!!
                    )
                } else {
                    val instance = IapUtils.getInstance(this)
                    //购买
                    instance?.purchase(
                        this.mActivity,
                        result.product?.platformProductId!!,
                        UserConfig.userId!!,
                        result.orderNo!!
                    )
                }
            } else {
                ToastUtil.showToast(getString(R.string.text_data_exception))
            }
        }

        mViewModel.bannerListValueResBean.observe(this) {
            parseState(it, bannerListObserver)
        }

        mChatMessageViewModel.giftListResult.observe(this) {
            parseState(it, giftListObserver)
        }

        // The daily sign-in result is shown by SignInObserver, then the user info is loaded again.
        mViewModel.userAttendanceValueResBean.observe(this) {
            parseState(it, {
                SignInObserver(this).invoke(it)
                mPersonalInfoDetailViewModel.getCurrentUserInfo(false)
            })
        }
    }

    // 接收支付结果结果回调数据
    @Subscribe
    fun onMessageEvent(result: IapResult) {
        // Runs on every IapResult, whatever its outcome: it reloads the user info and the product
        // list, and that reload in turn loads the promotion again.
        mPersonalInfoDetailViewModel.getCurrentUserInfo(false)
        mIapOrderViewModel.getAllProductList()
    }

    override fun onCoinShow() {
        VideoInductionHelper.onCoinShow(mActivity)
    }

    override fun onVipShow() {
        VideoInductionHelper.onVipShow(mActivity)
    }

    /**
     * Kept in a field so that onDestroy can remove the exact observer instance that observeForever
     * registered.
     */
    private val mUserInfoResult = Observer<ResultState<UserInfoBean>> {
        parseState(it, UserInfoObserver(this))
    }

    //升级提示dialog
    fun whetherUpdate(map: Map<String, GlobalConfigurationResBean.AppUpdate>?) {
        // Only the "gpstore_kkpro" entry is used; a null map or a missing key shows no dialog.
        map?.get("gpstore_kkpro")?.let {
            mUpdateInfoDialog.bindData(it)
            mUpdateInfoDialog.show()
        }
    }

    override fun registerEvent() = true

    /**
     * The back key never finishes the activity. A press more than 2000 ms after the last toast
     * shows the toast again; a quicker one sends the task to the background. For example, presses
     * at 10000 and 11500 ms are 1500 apart, so the second moves the task back; a press at 12500
     * would be 2500 apart and show the toast instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mExitTime > 2000) {
                ToastUtil.showToast(R.string.text_exit)
                mExitTime = currentTimeMillis
            } else {
                try {
                    moveTaskToBack(true)
                } catch (e: Exception) {
                }
            }
            // Returning true consumes the key, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun onMessageEvent(msg: CoinVipGiftMsgEvent) {
        // Only RechargeSuccess is handled: it reloads the user info, the promotion and the product
        // list. Other CoinVipGiftMsgEvent types are ignored.
        if (msg is RechargeSuccess) {
            mPersonalInfoDetailViewModel.getCurrentUserInfo(false)
            mIapOrderViewModel.getCoinPromotionInfo()
            mIapOrderViewModel.getAllProductList()
        }
    }

    @Subscribe
    fun onInAppMessage(e: InAppMessageEvent) {
        // Fake-video and system-call guides appear only when guides are allowed, the app is in the
        // foreground and the matching tab is not selected. Anchor calls are passed on with no such
        // checks, SysDismiss closes the floating view, and an OperationPosition message opens the
        // dialog. A null msgItem does nothing.
        when (val msg = e.msg) {
            is FakeVideo -> {
                msg.msgItem?.let {
                    if (ProhibitHelper.canShowGuide() && KtxAppLifeObserver.mAppForeground && mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index) {
                        VideoInductionHelper.showFakeVideo(mActivity, it)
                    }
                }
            }

            is SysCall -> {
                msg.msgItem?.let {
                    if (ProhibitHelper.canShowGuide() && KtxAppLifeObserver.mAppForeground && mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index) {
                        VideoInductionHelper.showNotification(
                            mActivity, it, 1
                        )
                    }
                }
            }

            is AnchorCall -> {
                msg.msgItem?.let {
                    VideoDialEntry.receiveAnchorCall(mContext, it, VideoCallScene.NONE)
                }
            }

            is SysDismiss -> {
                VideoInductionHelper.closeFloatView()
            }

            is OperationPosition -> {
                msg.msgItem?.let {
                    mOperatingPositionDialog.setData(it)
                    mOperatingPositionDialog.show()
                }
            }
        }
    }

    /**
     * Maps each tab button id to its HomeTabIndex; a click from any other view is ignored.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (v.id) {
                R.id.tab_1 -> setIndex(HomeTabIndex.VIDEO_MATCHING.index)

                R.id.tab_2 -> setIndex(HomeTabIndex.ANCHOR_LIST.index)

                R.id.tab_3 -> setIndex(HomeTabIndex.DYNAMIC_LIST.index)

                R.id.tab_4 -> setIndex(HomeTabIndex.MESSAGE.index)

                R.id.tab_5 -> setIndex(HomeTabIndex.MINE.index)
            }
        }
    }

    /**
     * Registers the shared MsgObserver handlers with the NIM SDK (true means register). onDestroy
     * passes false with the same objects to undo this, and the badge is then filled from the
     * current unread total.
     */
    private fun onNimLoginSuccess() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(MsgObserver.mCustomNotificationObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(MsgObserver.incomingMessageObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeBroadcastMessage(MsgObserver.mBroadcastMessage, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(MsgObserver.messageObserver, true)

        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(
            MsgObserver.mNimStatusCodeObserver,
            true
        )

        onNimUnReadNum()
    }


    /**
     * Only events whose value is a MsgItemBean are handled. Any other value skips every key, even
     * "im_message_Unread", which does not use the item.
     */
    @Subscribe
    fun onMessageEvent(result: EventBusBean<Any>) {
        val msgItemBean: MsgItemBean?
        val value = result.value
        if (value is MsgItemBean) {
            msgItemBean = value
        } else {
            msgItemBean = null
        }
        msgItemBean?.let {
            when (result.key) {
                "im_message_Unread" -> onNimUnReadNum()

                "im_message_Update" -> {
                    onNimUnReadNum()
                    // The snackbar is considered only when AppUtil.onSpecialActivity() is true and
                    // the receiver is neither the service account, the notice account nor the
                    // current user. The content is turned into display text first.
                    if (AppUtil.onSpecialActivity() && it.receiveId != AppConstant.SERVICE_ID && it.receiveId != AppConstant.NOTICE_ID && it.receiveId != UserConfig.userId) {
                        it.content =
                            MsgUtils.getMessageContent(it.msgType.toString(), it.content.toString(), mContext)
                        // Because && binds tighter than ||, this is true when the sender is
                        // someone else, or when senderNeedShow is "true" even for the user's own
                        // messages.
                        if (!it.senderId.equals(UserConfig.userId) || it.senderNeedShow != null && it.senderNeedShow.equals(
                                "true"
                            )
                        ) {
                            if (UserConfig.inAppPushMessage) {
                                mActivity.messageSnackBar(
                                    mViewBind.viewPager,
                                    it.nickName.toString(),
                                    it.content.toString(),
                                    it.anchorAvatarUrl.toString(),
                                    it.senderId.toString()
                                )
                            }
                        }
                    }
                    // 是否要显示消息提醒
                    if (!KtxAppLifeObserver.mAppForeground) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val workRequest =
                                OneTimeWorkRequest.Builder(PushWorker::class.java)
                                    .setInputData(
                                        Data.Builder()
                                            .putString("senderId", it.senderId)//发送者ID
                                            .putString("avatar_url", it.anchorAvatarUrl) //头像
                                            .putString("nickname", it.nickName) //昵称
                                            .putString("content", it.content) //消息内容
                                            .build()
                                    )
                                    .addTag("BACKUP_WORKER_TAG")
                                    .build()
                            WorkManager.getInstance(mActivity).enqueue(workRequest)
                        } else {
                            PushNotificationService.startService(mActivity, it)
                        }
                    }
                }

                "Broadcast_Gift_message" -> {
                    mActivity.onGiftSnackBar(mViewBind.viewPager, it)
                }

                "Broadcast_Ranking_message" -> {
                    mViewBind.viewPager.onRankingSnackBar(it)
                }

                "pay_success_coin_or_vip" -> {
                    // After a coin or VIP payment, the promotion is loaded again and the purchase
                    // is reported to analytics.
                    mIapOrderViewModel.getCoinPromotionInfo()
                    onPaySuccessInfoResult(it)
                }
            }
        }
    }

    /**
     * Sets the chatting account to "all" for P2P sessions, then reads the total unread count. A
     * count of 0 hides the badge, 7 shows "7", and anything above 99 (for example 150) shows
     * "99+".
     */
    fun onNimUnReadNum() {
        NIMClient.getService(MsgService::class.java).setChattingAccount(
            "all",
            SessionTypeEnum.P2P
        )

        val totalUnreadCount: Int =
            NIMClient.getService(MsgService::class.java).totalUnreadCount

        mViewBind.tvReadNum.setVisibility(if (totalUnreadCount > 0) View.VISIBLE else View.GONE)
        if (totalUnreadCount > 99) {
            mViewBind.tvReadNum.text = "99+"
        } else {
            mViewBind.tvReadNum.text = totalUnreadCount.toString()
        }
    }

    /**
     * Undoes each registration made in onNimLoginSuccess and createObserver, and clears the custom
     * video views and the network listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        CustomManager.clearAllVideo()
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(
            MsgObserver.mNimStatusCodeObserver,
            false
        )
        mPersonalInfoDetailViewModel.mMineInfoBeanResult.removeObserver(mUserInfoResult)
        NetworkStateHelper.unregisterListener()
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(MsgObserver.mCustomNotificationObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(MsgObserver.incomingMessageObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeBroadcastMessage(MsgObserver.mBroadcastMessage, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(MsgObserver.messageObserver, false)
    }

    /**
     * Stops both animations while the screen is not visible; onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        mViewBind.vipFreeVideo.cancelAnim()
        mViewBind.cpvView.cancelAnim()
    }

    /**
     * Each return to the screen reloads the user info. The free-video animation resumes only when
     * the pager is not on the matching tab, which hides that button.
     */
    override fun onResume() {
        super.onResume()
        mPersonalInfoDetailViewModel.getCurrentUserInfo(false)
        if (mViewBind.viewPager.currentItem != HomeTabIndex.VIDEO_MATCHING.index) {
            mViewBind.vipFreeVideo.startAnim()
        }
        mViewBind.cpvView.onStartAnim()
    }

    /**
     * Sets the event source before opening the purchase screen for the chosen promotion product.
     */
    override fun onCoinPromotionPayListener(product: GoodsResBean.Product) {
        PayAliLogHelper.setEventSource("coinPage_homeSavecoins")
        CoinVipGiftActivity.startActivity(
            mActivity,
            CoinVipGiftType.GOOGLE_PAY,
            product = product
        )
    }

    /**
     * The price must parse as a number. Facebook receives it multiplied by 0.01 (for example 499
     * becomes 4.99 USD), while Firebase receives the raw value (499.0).
     */
    private fun onPaySuccessInfoResult(it: MsgItemBean?) {
        it?.let {
            FirebaseEventUtils.reportEvent("manual_event", it.price.toDouble())
            val valueToSum = BigDecimal(it.price)
            val bigDecimal = valueToSum.multiply(BigDecimal.valueOf(0.01))
            AppEventsLogger.newLogger(this).logPurchase(bigDecimal, Currency.getInstance("USD"))
            val parameters = Bundle()
            parameters.putString("fb_currency", "USD") //传递的是货币的金融机构代码
            parameters.putString("fb_content_type", "product") // 传递的是商品型号
            parameters.putString("fb_content_id", it.orderNo)
            parameters.putString("fb_content", it.payChannel)

            // Goods type "0" is logged as add-to-cart and every other type as Subscribe.
            // Separately, only type "2" is reported to Firebase as a VIP purchase, and all the
            // rest as a recharge.
            if ("0" == it.goodsType) {
                AppEventsLogger.newLogger(this)
                    .logEvent("fb_mobile_add_to_cart", bigDecimal.toDouble(), parameters)
            } else {
                AppEventsLogger.newLogger(this)
                    .logEvent("Subscribe", bigDecimal.toDouble(), parameters)
            }
            if ("2" == it.goodsType) {
                FirebaseEventUtils.reportEvent("manual_vip_purchase", it.price.toDouble())
            } else {
                FirebaseEventUtils.reportEvent("manual_recharge_purchase", it.price.toDouble())
            }
        }
    }
}
