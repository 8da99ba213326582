/*
 * Hosts the coin-purchase, VIP, gift, sign-in and subscription-explain dialogs in a full-screen
 * window with no open or close animation, and runs Google Play purchases started from any of them.
 * The type extra chosen by the launchers decides in init which dialog opens first. A chosen
 * product goes through googlePayOrder, which asks IapOrderViewModel for a server order; the
 * observed order result then starts a subscribe or a purchase through IapUtils. Failures and
 * cancels come back through onBillingResult, while a verified signature posts a sticky IapResult
 * that onMessageEvent turns into wallet refresh, RechargeSuccess and dialog updates. mOpenPageType
 * decides what happens after payment, and mCurrentPaySource picks the analytics path.
 */
package com.video.videochat.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityCoinVipGiftLayoutBinding
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.CloseCoinVipGift
import com.video.videochat.home.CoinDialogDismiss
import com.video.videochat.home.CoinDialogShow
import com.video.videochat.home.CoinVipGiftDismiss
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.VipDialogDismiss
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.dialog.AttendanceDialog
import com.video.videochat.home.dialog.CoinBuyDialog
import com.video.videochat.home.dialog.CoinPayExplainDialog
import com.video.videochat.home.dialog.GiftSelectorDialog
import com.video.videochat.home.dialog.SignAwardDialog
import com.video.videochat.home.dialog.VipPayDialog
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.iap.BillingResultListener
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.user.bean.IapOrderResBean
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.LoadingDialog
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Coin VIP 和 礼物
 */
class CoinVipGiftActivity :
    BaseActivity<PersonalInfoDetailViewModel, ActivityCoinVipGiftLayoutBinding>(), BillingResultListener {
    /**
     * Its orderResult carries the server order that must exist before IapUtils can start a
     * purchase or subscription.
     */
    private val iapOrderViewModel by viewModels<IapOrderViewModel>()
    /**
     * Its sendGiftResult decides whether the gift result is returned to the caller or the coin
     * dialog is opened.
     */
    private val chatMessageViewModel by viewModels<ChatMessageViewModel>()
    /**
     * Asked for wallet info after a gift fails for low balance and after each successful payment;
     * its mWalletResult refreshes the coin counts shown in the gift and coin dialogs.
     */
    private val personalInfoDetailViewModel by viewModels<PersonalInfoDetailViewModel>()
    /**
     * Reloads the coin product list after a payment; the result is cached in AppConfigData before
     * the coin dialog is refreshed.
     */
    private val goodsViewModel by viewModels<GoodsViewModel>()
    /**
     * Drives the sign-in flow: userAttendanceValue, userAttendance, userAward and requestSign each
     * feed one of the observers set up in createObserver.
     */
    val mainViewModel by viewModels<MainViewModel>()
    //礼物
    var mGiftDialog: GiftSelectorDialog? = null
    //Coin
    var mCoinBuyDialog: CoinBuyDialog? = null
    //VIP
    private var mVipDialog: VipPayDialog? = null
    //签到
    var attendanceDialog: AttendanceDialog? = null
    /**
     * Replaced by a new instance every time signResBean delivers data.
     */
    var signAwardDialog: SignAwardDialog? = null
    /**
     * Stays null until userAwardValueResBean reports bonusResult true; it is then passed to the
     * next SignAwardDialog.
     */
    var bonusList: ArrayList<Int>? = null
    /**
     * A new LoadingDialog is created on each googlePayOrder call; it is dismissed on order
     * failure, on a non-OK billing result or on IapResult.
     */
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Rebuilt on every showExplainDialog call, so it always points at the latest explain dialog.
     */
    private var explainDialog: CoinPayExplainDialog? = null
    /**
     * Filled from the PRODUCT extra in init and ordered directly when the page is opened as
     * GOOGLE_PAY.
     */
    private var product: GoodsResBean.Product? = null

    /**
     * Platform product id from the latest order response; the billing callbacks carry no product,
     * so failure, cancel and success tracking read it from here.
     */
    private var mProductPurchaseId: String? = null

    /**
     * 进入方式
     */
    private var mOpenPageType = CoinVipGiftType.COIN.value

    /**
     * 欧元可以购买的等级
     */
    private var productSort: Int? = -1

    /**
     * mCurrentPaySource
     * 购买来源
     */
    private var mCurrentPaySource = CoinVipGiftType.COIN.value

    /**
     * Holds the gift result contract and two launchers, each of which silently skips the launch
     * when its type's required extra is missing.
     */
    companion object {

        /**
         * Result code set only after a gift has been sent successfully; the gift model travels
         * under GIFT_SEND_RESULT_DATA.
         */
        const val GIFT_SEND_RESULT_CODE = 20100
        const val GIFT_SEND_RESULT_DATA = "gift_result_data"

        // Intent Param Key
        private const val TYPE = "type"
        /**
         * Kept only when the caller passes a non-null id; init reads it back as null otherwise.
         */
        private const val ANCHOR_ID = "anchorId"

        /** 可以买的产品等级*/
        private const val PRODUCT_SORT = "productSort"

        /**
         * 可以买的产品信息
         */
        private const val PRODUCT = "product"
        /**
         * Launcher for callers that need the gift result. Only GIFT is validated here, and product
         * extras are never set, so GOOGLE_PAY or COIN_SUBSCRIBE opened this way find no product or
         * a sort of -1 in init.
         */
        fun startActivity(
            context: Activity,
            type: CoinVipGiftType,
            anchorId : String? = null,
            requestCode: Int
        ) {
            // The extras are written before validation; a failed check simply returns and the
            // built intent is dropped.
            val intent = Intent(context, CoinVipGiftActivity::class.java)
            intent.putExtra(TYPE, type.value)
            if (anchorId != null) {
                intent.putExtra(ANCHOR_ID, anchorId)
            }
            // A GIFT launch with anchorId null or "" returns here, so no page opens and no result
            // arrives for requestCode.
            when (type) {
                CoinVipGiftType.GIFT -> {
                    if (StringUtils.isEmpty(anchorId)) return
                }
                else -> {}
            }
            // Started for a result, so the setResult made after a successful gift send reaches
            // this caller.
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * start CoinVipGiftActivity
         *
         * @param anchorId 聊天窗口时的聊天对象Id
         */
        fun startActivity(
            context: Context,
            type: CoinVipGiftType,
            anchorId : String? = null,
            productSort: Int? = -1,
            product: GoodsResBean.Product? = null
        ) {
            // Launcher without a result; each type checks its own required extra before starting.
            val intent = Intent(context, CoinVipGiftActivity::class.java)
            intent.putExtra(TYPE, type.value)
            if (anchorId != null) {
                intent.putExtra(ANCHOR_ID, anchorId)
            }
            // A null productSort is not stored, and init then reads the default -1.
            if (productSort != null) {
                intent.putExtra(PRODUCT_SORT, productSort)
            }
            if (product != null) {
                // Stored as a Serializable extra; init casts it back with getSerializableExtra.
                intent.putExtra(PRODUCT, product)
            }
            // Example: COIN_SUBSCRIBE with the default productSort of -1 returns here, as does
            // GOOGLE_PAY with a null product, so nothing opens.
            when (type) {
                CoinVipGiftType.GIFT -> {
                    if (StringUtils.isEmpty(anchorId)) return
                }
                CoinVipGiftType.COIN_SUBSCRIBE -> {
                    if (productSort == null || productSort == -1) return
                }
                CoinVipGiftType.GOOGLE_PAY -> {
                    if (product == null) return
                }
                else -> {}
            }
            // Started without a request code, so a gift result set later is not delivered back to
            // this caller.
            context.startActivity(intent)
        }
    }

    /**
     * 送礼对象（主播）的ID
     */
    private var mAnchorId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("GoogleBillingService1", "CoinVipGiftActivity onCreate")
        // Turns off the open animation; finish does the same for the close animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Makes the activity window fill the screen with zero decor padding and bottom gravity, so the
     * dialogs shown from it sit on a full-screen host.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化沉浸式状态栏
        ImmersionBar.with(this, false)
            .init()
        val window = window
        if (window != null) {
            // eliminates margins on portrait mode
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Only CloseCoinVipGift closes the page; other CoinVipGiftMsgEvent subtypes are ignored.
     */
    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        if (event is CloseCoinVipGift) {
            finish()
        }
    }

    /**
     * Every path that closes the page ends here, so CoinVipGiftDismiss is posted once per finish
     * call, after super.finish.
     */
    override fun finish() {
        super.finish()
        post(CoinVipGiftDismiss)
        //隐藏交换效果
        overridePendingTransition(0, 0)
    }

    /**
     * init runs before the listener is added, so a GOOGLE_PAY entry can request its order before
     * billing callbacks are registered; they only matter once IapUtils starts the purchase.
     */
    override fun initData() {
        init()
        //注册google支付结果监听
        IapUtils.getInstance(this)?.addBillingResultListener(this)
    }

    /**
     * Reads the launch extras, defaulting to COIN for the type and -1 for productSort. It then
     * opens the dialog for that type; a type value not listed opens nothing.
     */
    fun init() {
        mOpenPageType = intent.getIntExtra(TYPE, CoinVipGiftType.COIN.value)
        mAnchorId = intent.getStringExtra(ANCHOR_ID)
        productSort = intent.getIntExtra(PRODUCT_SORT, -1)
        // The cast is to a nullable type, so a missing extra gives null rather than an exception.
        product = intent.getSerializableExtra(PRODUCT) as GoodsResBean.Product?
        when (mOpenPageType) {
            CoinVipGiftType.COIN.value -> {
                getCoinDialog()
                mCoinBuyDialog?.show()
            }
            CoinVipGiftType.VIP.value -> {
                getVipDialog()
                mVipDialog?.show()
            }
            CoinVipGiftType.GIFT.value -> {
                getGiftDialog()
                mGiftDialog?.show()
            }
            CoinVipGiftType.SIGN.value -> {
                onSignDialog()
            }
            CoinVipGiftType.COIN_SUBSCRIBE.value -> {
                showExplainDialog(productSort)
            }
            CoinVipGiftType.GOOGLE_PAY.value -> {
                // Set before ordering so failure, cancel and success tracking use the
                // coinPagemine_googlePay path.
                mCurrentPaySource = CoinVipGiftType.GOOGLE_PAY.value
                googlePayOrder(product)
            }
        }
    }

    /**
     * super runs first and finishes the page; the owned dialogs are then dismissed as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismissDialog()
    }

    /**
     * Dismisses every owned dialog so none stays attached to the destroyed activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("GoogleBillingService1", "CoinVipGiftActivity destroyed")
        dismissDialog()
    }

    /**
     * Uses safe calls, so dialogs that were never created are skipped; signAwardDialog and
     * explainDialog are included here, although isDialogShowFinish ignores signAwardDialog.
     */
    private fun dismissDialog() {
        mCoinBuyDialog?.dismiss()
        mVipDialog?.dismiss()
        mGiftDialog?.dismiss()
        attendanceDialog?.dismiss()
        signAwardDialog?.dismiss()
        explainDialog?.dismiss()
    }

    /**
     * Wires every LiveData result into the dialogs. Each observer is tied to this activity's
     * lifecycle, so results arriving after destruction are not delivered.
     */
    override fun createObserver() {
        iapOrderViewModel.orderResult.observe(this) { resp: IapOrderResBean ->
            mProductPurchaseId = resp.product?.platformProductId
            // On success the product id, user id and order number are all force-unwrapped; a null
            // in any of them throws instead of starting billing.
            if (resp.isSuccess) {
                if (resp.isSubscribe) {
                    // Start subscribe process
                    IapUtils.getInstance(this)?.subscribe(
                        mActivity,
                        resp.product?.platformProductId!!,
                        UserConfig.getUserId()!!,
                        resp.orderNo!!
                    )
                } else {
                    // Start product purchase process
                    IapUtils.getInstance(this)?.purchase(
                        mActivity,
                        resp.product?.platformProductId!!,
                        UserConfig.getUserId()!!,
                        resp.orderNo!!
                    )
                }
            } else {
                // A failed order is tracked with the server code, the loading dialog is removed, a
                // toast shows, and canFinish closes the page for any of the six known entry types.
                trackPayFailed(resp.code?.toString(), resp.product?.platformProductId)
                mLoadingDialog?.dismiss()
                showToast(getString(R.string.text_data_exception))
                canFinish()
            }
        }
        // Caches the fresh product list as JSON in AppConfigData.coinPayGoodsList, then calls
        // setData on the coin dialog if one exists.
        goodsViewModel.mGoodsBuyResult.observe(this) {
            parseState(
                it, { resp ->
                    AppConfigData.coinPayGoodsList = resp.toJson()
                    mCoinBuyDialog?.setData()
                },
            )

        }
        // On success the gift model becomes the activity result under GIFT_SEND_RESULT_CODE and
        // the gift dialog closes; its dismiss listener may then finish the page.
        chatMessageViewModel.sendGiftResult.observe(this) {
            if (it.isSuccess) {
                it.giftModel?.let { bean ->
                    setResult(
                        GIFT_SEND_RESULT_CODE, Intent().apply {
                            putExtra(GIFT_SEND_RESULT_DATA, bean)
                        }
                    )
                }
                mGiftDialog?.dismiss()
            } else {
                /**
                 * 余额不足打开充币弹窗
                 */
                if (it.errCode == -969) {
                    // For this error code the wallet is refreshed, the coin dialog is created if
                    // needed, CoinDialogShow is posted and the dialog is shown over the gift
                    // dialog.
                    personalInfoDetailViewModel.getWalletInfo()
                    getCoinDialog()
                    post(CoinDialogShow)
                    mCoinBuyDialog?.show()
                }
                // The server message is shown for every failure, including the case that opens the
                // coin dialog.
                it.errMsg?.let { msg -> showToast(msg) }
            }
        }

        personalInfoDetailViewModel.mWalletResult.observe(this) { resp ->
            parseState(resp, { resp ->
                //更新余额
                onUserCoinBalance(resp.goldNumber)
                //刷新礼物/coin页面的金币数量
                mGiftDialog?.refreshCoinCount()
                // Both dialogs re-read the balance after onUserCoinBalance has stored the new
                // goldNumber.
                mCoinBuyDialog?.refreshCoinCount()
            }, {
                // Wallet errors only show a toast; the dialogs keep their previous coin counts.
                showToast(it.errorMsg)
            })
        }
        // When a bonus is granted, the list is kept for SignAwardDialog and requestSign is called;
        // its signResBean result then shows the award dialog with these bonuses.
        mainViewModel.userAwardValueResBean.observe(this) {
            parseState(it, { item ->
                if (item.bonusResult == true) {
                    bonusList = item.bonusList
                    mainViewModel.requestSign()
                }
            })
        }
        // Caches the attendance data as JSON in UserConfig.signInfo, which onSignDialog reads
        // first next time, then creates or updates the attendance dialog.
        mainViewModel.userAttendanceValueResBean.observe(this) {
            parseState(it, { item ->
                UserConfig.signInfo = item.toJson()
                showSignDialog(item)
            })
        }
        // Acts only when checkInResult is true and the attendance dialog exists; requestSign then
        // refreshes whether a claim-reward button is shown.
        mainViewModel.userAttendanceResBean.observe(this) {
            parseState(it, { item ->
                item.checkInResult?.let { bean ->
                    if (item.checkInResult == true) {
                        attendanceDialog?.let { dialog ->
                            dialog.getAwardSuccess(bean)
                            //获取在签到时是否有领奖励按钮的flag
                            mainViewModel.requestSign()
                        }
                    }
                }
            })
        }

        // Each response caches the sign info, updates the attendance dialog and opens a new
        // SignAwardDialog with the rewards and any stored bonusList.
        mainViewModel.signResBean.observe(this) {
            parseState(it, { item ->
                UserConfig.signInfo = item.toJson()
                attendanceDialog?.setData(item)
                signAwardDialog = SignAwardDialog(mContext)
                signAwardDialog?.setData(item.rewards, bonusList)
                signAwardDialog?.show()
            })
        }
    }

    /**
     * 购买不成功时的分析 path中的dataType：error
     * path：vipPage_googlePay coinPagemine_googlePay coinPage_googlePay
     * url付费失败信息内容 product_id:付费商品的id name:错误信息
     */
    private fun trackPayFailed(errorCode: String?, productId: String?) {
        // Chooses the analytics path from mCurrentPaySource. VIP reports the productId argument,
        // and the coin paths report mProductPurchaseId. GIFT and SIGN sources send nothing.
        when (mCurrentPaySource) {
            CoinVipGiftType.VIP.value -> {
                PayAliLogHelper.trackVipPage(
                    "vipPage_googlePay",
                    productId, //productId
                    "error", errorCode
                )
            }
            CoinVipGiftType.GOOGLE_PAY.value,
            CoinVipGiftType.COIN_SUBSCRIBE.value -> {
                PayAliLogHelper.trackVipPage(
                    "coinPagemine_googlePay",
                    mProductPurchaseId,
                    "error", errorCode
                )
            }
            CoinVipGiftType.COIN.value -> {
                PayAliLogHelper.trackVipPage(
                    "coinPage_googlePay",
                    mProductPurchaseId, //productId
                    "error", errorCode
                )
            }
            else -> {}
        }
    }

    /**
     * 购买成功时的分析 path中的dataType：success
     * path：vipPage_googlePay coinPagemine_googlePay coinPage_googlePay
     * url信息内容 product_id:付费商品的id
     */
    private fun trackPaySuccess() {
        // Same source-to-path mapping as trackPayFailed, always reporting mProductPurchaseId; it
        // is called from the IapResult handler.
        when (mCurrentPaySource) {
            CoinVipGiftType.VIP.value -> {
                PayAliLogHelper.trackVipPage(
                    "vipPage_googlePay",
                    mProductPurchaseId, //productId
                    "success"
                )
            }
            CoinVipGiftType.GOOGLE_PAY.value,
            CoinVipGiftType.COIN_SUBSCRIBE.value -> {
                PayAliLogHelper.trackVipPage(
                    "coinPagemine_googlePay",
                    mProductPurchaseId, //productId
                    "success"
                )
            }
            CoinVipGiftType.COIN.value -> {
                PayAliLogHelper.trackVipPage(
                    "coinPage_googlePay",
                    mProductPurchaseId, //productId
                    "success"
                )
            }
            else -> {}
        }
    }

    /**
     * 购买取消 path中的dataType：cancel
     * path：vipPage_googlePay coinPagemine_googlePay coinPage_googlePay
     * url信息内容 product_id:付费商品的id
     */
    private fun trackPayCancel() {
        // Called only when Google Play reports USER_CANCELED; the mapping is the same as for
        // success.
        when (mCurrentPaySource) {
            CoinVipGiftType.VIP.value -> {
                PayAliLogHelper.trackVipPage(
                    "vipPage_googlePay",
                    mProductPurchaseId, //productId
                    "cancel"
                )
            }
            CoinVipGiftType.GOOGLE_PAY.value,
            CoinVipGiftType.COIN_SUBSCRIBE.value -> {
                PayAliLogHelper.trackVipPage(
                    "coinPagemine_googlePay",
                    mProductPurchaseId, //productId
                    "cancel"
                )
            }
            CoinVipGiftType.COIN.value -> {
                PayAliLogHelper.trackVipPage(
                    "coinPage_googlePay",
                    mProductPurchaseId, //productId
                    "cancel"
                )
            }
            else -> {}
        }
    }

    /**
     * 签到
     * @param bean UserAttendanceValueResBean
     */
    fun showSignDialog(bean: UserAttendanceValueResBean) {
        // The first call builds the attendance dialog with its five callbacks and shows it; later
        // calls only push the new data into the existing dialog.
        if (attendanceDialog == null) {
            attendanceDialog =
                AttendanceDialog(mContext, { type ->
                    when (type) {
                        // Callback type Zero starts a check-in and Two claims an award; any other
                        // type is ignored.
                        IntegerType.Zero.index -> {
                            mainViewModel.userAttendance()
                        }
                        IntegerType.Two.index -> {
                            mainViewModel.userAward()
                        }
                        else -> {
                        }
                    }
                }, {
                    // The dialog's close callback finishes the page directly.
                    finish()
                }, { //显示签到默认购买显示的等级
                    // Opens the explain dialog at the level the item reports in productSort.
                    showExplainDialog(it.productSort)
                }, {
                    /**
                     * 立即签到按钮
                     */
                    mainViewModel.userAttendance()
                }, {
                    // Opens the VIP dialog on top of the attendance dialog, creating it on first
                    // use.
                    getVipDialog()
                    mVipDialog?.show()
                }).apply {
                    setData(bean)
                }
            attendanceDialog?.show()
            // When the attendance dialog signals its listener, the page closes only if no other
            // owned dialog is still showing.
            attendanceDialog?.setOnAttendanceListener {
                isDialogShowFinish()
            }
        } else {
            attendanceDialog?.setData(bean)
        }
    }

    /**
     * Receives the sticky IapResult posted by signatureValid. It first dismisses the loading
     * dialog, refreshes the wallet, tracks success and shows the VIP tips in the attendance
     * dialog.
     */
    @Subscribe
    fun onMessageEvent(event: IapResult) {
        Log.i("GoogleBillingService1", "4. CoinVipGiftActivity onMessageEvent IapResult")
        Log.i("GoogleBillingService1", "CoinVipGiftActivity onMessageEvent $mOpenPageType")
        mLoadingDialog?.dismiss()
        personalInfoDetailViewModel.getWalletInfo()
        trackPaySuccess()
        //显示vip按钮和光圈动画
        attendanceDialog?.showVipTips()
        // A VIP entry marks the user as VIP, posts RechargeSuccess and closes. Every other entry
        // posts RechargeSuccess and reloads the data its dialogs show. It finishes only if no
        // dialog is left showing.
        when (mOpenPageType) {
            CoinVipGiftType.VIP.value -> {
                UserConfig.setOpenVip(1)
                post(RechargeSuccess(mOpenPageType))
                mVipDialog?.dismiss()
                finish()
            }
            else -> {
                post(RechargeSuccess(mOpenPageType))
                // Sign-in and subscription entries reload attendance data, so the attendance
                // dialog reflects the new purchase.
                if (mOpenPageType == CoinVipGiftType.SIGN.value || mOpenPageType == CoinVipGiftType.COIN_SUBSCRIBE.value) {         //签到
                    mainViewModel.userAttendanceValue()
                }
                // The reloaded list arrives through mGoodsBuyResult, which refreshes the coin
                // dialog.
                goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
                //购买成功时，设置explainDialog里面的订阅样式
                if (explainDialog?.isShowing == true) {
                    explainDialog?.setSubscriptionView()
                }
                isDialogShowFinish()
            }
        }
    }

    /**
     * 如果所有的dialog都没有显示就finish
     */
    private fun isDialogShowFinish() {
        // A null dialog counts as not showing, so with only the gift dialog created and just
        // dismissed, the page finishes.
        if (mCoinBuyDialog?.isShowing != true &&
            mVipDialog?.isShowing != true &&
            mGiftDialog?.isShowing != true &&
            explainDialog?.isShowing != true &&
            attendanceDialog?.isShowing != true) {
            finish()
        }
    }

    /**
     * 购买不成功或者取消时结束页面
     */
    private fun canFinish() {
        // Each when checks one entry type. All six types finish the page, so only an mOpenPageType
        // value outside these six keeps it open.
        when (mOpenPageType) {
            CoinVipGiftType.COIN.value -> {
                finish()
            }
        }
        when (mOpenPageType) {
            CoinVipGiftType.VIP.value -> {
                finish()
            }
        }
        when (mOpenPageType) {
            CoinVipGiftType.GIFT.value -> {
                finish()
            }
        }
        when (mOpenPageType) {
            CoinVipGiftType.SIGN.value -> {
                finish()
            }
        }
        when (mOpenPageType) {
            CoinVipGiftType.COIN_SUBSCRIBE.value -> {
                finish()
            }
        }
        when (mOpenPageType) {
            CoinVipGiftType.GOOGLE_PAY.value -> {
                finish()
            }
        }
    }

    /**
     * Coin dialog
     */
    private fun getCoinDialog() {
        // Skipped while finishing and created only once. The first callback orders at once. The
        // second opens the explain dialog for productType Three and otherwise orders. Both mark
        // COIN as the pay source.
        if (isFinishing) return
        if (mCoinBuyDialog == null) {
            mCoinBuyDialog = CoinBuyDialog(mContext, {
                mCurrentPaySource = CoinVipGiftType.COIN.value
                googlePayOrder(it)
            }, {
                if (it.productType == IntegerType.Three.index) {
                    showExplainDialog(it.productSort)
                } else {
                    mCurrentPaySource = CoinVipGiftType.COIN.value
                    googlePayOrder(it)
                }
            })
            //关闭Coin弹窗
            mCoinBuyDialog?.setOnVipListener {
                // Closing the coin dialog posts CoinDialogDismiss and finishes the page only when
                // no other dialog, such as the gift dialog beneath it, is showing.
                post(CoinDialogDismiss)
                isDialogShowFinish()
            }
        }
    }

    /**
     * Vip dialog
     */
    private fun getVipDialog() {
        // Created once. Purchases are tracked under VIP, and closing the dialog calls canFinish,
        // which ends the page for every known entry type.
        if (isFinishing) return
        if (mVipDialog == null) {
            mVipDialog = VipPayDialog(mContext) {
                //商品购买
                mCurrentPaySource = CoinVipGiftType.VIP.value
                googlePayOrder(it)
            }
            mVipDialog?.setOnVipListener {
                post(VipDialogDismiss)
                canFinish()
            }
        }
    }

    /**
     * Gift dialog
     */
    private fun getGiftDialog() {
        // Created once, with the gift list taken from the cached AppConfigData.giftList JSON. Its
        // product callbacks order without changing mCurrentPaySource. Its send callback targets
        // mAnchorId.
        if (isFinishing) return
        if (mGiftDialog == null) {
            mGiftDialog = GiftSelectorDialog(mContext, {
                //打开小弹窗
                googlePayOrder(it)
            }, {
                if (it.productType == IntegerType.Three.index) {
                    showExplainDialog(it.productSort)
                } else {
                    googlePayOrder(it)
                }
            }, { bean ->
                chatMessageViewModel.sendGift(mAnchorId, bean.id, bean)
            }, {
                //跳到金币充值页面
                PayAliLogHelper.setEventSource("coinPage_giftTopup")
                // Switching the entry type to COIN makes a later payment follow the coin path in
                // onMessageEvent and canFinish.
                mOpenPageType = CoinVipGiftType.COIN.value
                getCoinDialog()
                mCoinBuyDialog?.show()
            })
            // A null parse result gives an empty list, so the dialog still opens with no gifts.
            val bean: GiftListResBean? =
                GsonUtils.fromJson(AppConfigData.giftList, GiftListResBean::class.java)
            mGiftDialog?.bindData(bean?.records ?: ArrayList())
            mGiftDialog?.setOnDismissListener {
                isDialogShowFinish()
            }
        }
    }

    /**
     * 打开签到框的页面
     */
    private fun onSignDialog() {
        // Uses the cached sign info when it parses. A missing or unparsable value asks the server
        // instead, and that reply reaches showSignDialog through userAttendanceValueResBean.
        if (isFinishing) return
        UserConfig.signInfo?.let {
            val signBean: UserAttendanceValueResBean? = try {
                GsonUtils.fromJson(it, UserAttendanceValueResBean::class.java)
            } catch (e: Exception) {
                null
            }
            if (signBean != null) {
                showSignDialog(signBean)
            } else {
                mainViewModel.userAttendanceValue()
            }
        } ?: run {
            mainViewModel.userAttendanceValue()
        }
    }

    /**
     * 打开购买某个等级日/月 的介绍
     * @param productSort 准备购买的等级level
     */
    private fun showExplainDialog(productSort: Int?) {
        if (isFinishing) return
        // A new dialog is created on every call. Buying orders directly, the sign-in callback
        // switches the entry type to SIGN and opens sign-in, and cancelling only dismisses.
        explainDialog = CoinPayExplainDialog(mContext, {
            //当购买欧元等级时
            googlePayOrder(it)
        },
            {   //当点击的是签到
            mOpenPageType = CoinVipGiftType.SIGN.value
            onSignDialog()
        }, {
            //取消订阅欧元购买
            explainDialog?.dismiss()
        })
        // When the explain dialog signals its listener, the page closes only if no other dialog is
        // showing.
        explainDialog?.setOnCoinPayExplainListener {
            isDialogShowFinish()
        }
        // productSort picks the level shown; from init it is the launcher's value or -1.
        explainDialog?.bindViewData(productSort)
        explainDialog?.show()
    }

    /**
     * 订单支付信息
     */
    private fun googlePayOrder(product: GoodsResBean.Product?) {
        //弹出支付Loading
        mLoadingDialog = LoadingDialog(mActivity)
        // The loading dialog stays up until the order observer, onBillingResult or the IapResult
        // handler dismisses it.
        mLoadingDialog?.show()
        product?.let {
            iapOrderViewModel.googlePayOrder(it)
        }
    }

    /**
     * billingService 监听
     */
    override fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only non-OK responses are handled here; success is reported through signatureValid.
        // USER_CANCELED is tracked as a cancel and every other code as a failure carrying the
        // numeric response code.
        if (billingResult.responseCode != BillingResponseCode.OK) {
            if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                trackPayCancel()
            } else {
                trackPayFailed(billingResult.responseCode.toString(), mProductPurchaseId)
            }
            mLoadingDialog?.dismiss()
            // Only a direct GOOGLE_PAY entry closes here; other entries keep their dialog open so
            // the user can pick again.
            if (mOpenPageType == CoinVipGiftType.GOOGLE_PAY.value) finish()
        }
    }

    /**
     * Returns confirmOrder's verdict on the purchase JSON and signature to the billing caller. A
     * true result also posts a sticky IapResult, which onMessageEvent turns into the success flow.
     */
    override fun signatureValid(purchase: Purchase): Boolean {
        val signVerified = iapOrderViewModel.confirmOrder(purchase.originalJson, purchase.signature)
        if (signVerified) {
            //通知支付结果
            EventBus.getDefault().postSticky(IapResult())
        }
        return signVerified
    }

}
