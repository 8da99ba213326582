/*
 * Shows the coin store: a two-column grid of coin packs and coin subscriptions, the user's coin
 * balance and a contact-support link. Products are first drawn from a JSON cache in AppConfigData.
 * They are then replaced when GoodsViewModel delivers a fresh list, which is written back to that
 * cache, and a purchase-result event requests the list and balance again. Tapping a product opens
 * CoinVipGiftActivity in pay or subscribe mode. A single offer countdown, with its deadline stored
 * in UserConfig, is started from row binding and torn down on pause and on list replacement, so
 * the next bind rebuilds it.
 */
package com.video.videochat.home.activity

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.BRV
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.basemodel.ext.IapResult
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityCoinBuyBinding
import com.video.videochat.databinding.ItemCoinLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.Subscribe

/**
 * Implements View.OnClickListener only for the contact-us link registered in bindListener.
 */
class CoinBuyActivity : BaseActivity<GoodsViewModel, ActivityCoinBuyBinding>(),
    View.OnClickListener {

    /**
     * Holds the last parsed product response; as a lateinit it is set only when the cache is
     * non-empty or a network result succeeds.
     */
    private lateinit var coinPayGoodsList: GoodsResBean
    /**
     * At most one countdown exists at a time: onDownTimer creates it only while this is null, and
     * onPause, the product observer and onFinish clear it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * The same list instance is handed to the adapter on every refresh, after being cleared and
     * refilled.
     */
    private lateinit var dataList: ArrayList<GoodsResBean.Product>

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .flymeOSStatusBarFontColor(R.color.theme_color)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .titleBar(mViewBind.titleLayout)
            .init()
        dataList = ArrayList()
        mViewBind.titleLayout.setTitle(R.string.text_wallet)
        bindListener()
        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // the next line turns it back on.
        mViewBind.tvContactUs.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mViewBind.tvContactUs.paint.isAntiAlias = true

        initRlvList()

        AdjustEventUtils.trackEvent("e7xla8")
        PayAliLogHelper.trackVipPage(
            "coinPagemine_appear",
        )
    }

    private fun initRlvList() {
        // Change animations are off so that rebinding rows, as onResume does for every item,
        // redraws them in place without a cross-fade flicker.
        mViewBind.rlvList.itemAnimator?.changeDuration = 0L
        (mViewBind.rlvList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mViewBind.rlvList.grid(2).setup {
            // BRV click handlers ignore repeat taps that come within 1000 ms.
            BRV.clickThrottle = 1000
            addType<GoodsResBean.Product> {
                R.layout.item_coin_layout
            }
            // Recycled row views keep whatever state the previous product left, so each branch
            // below sets selection, the explain icon, price colour, picture and texts itself; a
            // productType matching neither branch keeps the old row's state.
            onBind {
                // Same flag replacement as the contact link: strike-through for the original
                // price, then anti-aliasing restored.
                getBinding<ItemCoinLayoutBinding>().tvCouponCoin.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
                getBinding<ItemCoinLayoutBinding>().tvCouponCoin.paint.isAntiAlias = true
                getBinding<ItemCoinLayoutBinding>().tvCoinNum.text = getModel<GoodsResBean.Product>().name
                val goodsType = getModel<GoodsResBean.Product>().productType
                when (goodsType) {
                    IntegerType.Three.index -> {
                        getBinding<ItemCoinLayoutBinding>().clCoin.isSelected = true
                        getBinding<ItemCoinLayoutBinding>().ivExplain.visibility = View.VISIBLE
                        getBinding<ItemCoinLayoutBinding>().tvPrice.setTextColor(
                            context.resources.getColor(
                                R.color.white
                            )
                        )
                        getBinding<ItemCoinLayoutBinding>().ivCoinPic.loadImage(getModel<GoodsResBean.Product>().picture)
                        // Shows the gold given up front plus the daily gold over the whole period;
                        // with presentedGold 100, presentGoldEveryDay 20 and amount 30 the text is
                        // "100+600".
                        getBinding<ItemCoinLayoutBinding>().tvCoinNum.text =
                            getModel<GoodsResBean.Product>().presentedGold
                                .toString() + "+" + getModel<GoodsResBean.Product>().presentGoldEveryDay?.times(getModel<GoodsResBean.Product>().amount)
                        // Here amount is a number of days, and integer division gives whole
                        // months; 90 becomes 3, and a plan shorter than a month counts as one.
                        val monthAmount =
                            (getModel<GoodsResBean.Product>().amount / 30).coerceAtLeast(1)
                        // The price is spread over the months, so a 90-day plan priced 30 shows 10
                        // with "3" months beside it.
                        val monthPrice =
                            getModel<GoodsResBean.Product>().price / monthAmount
                        getBinding<ItemCoinLayoutBinding>().tvPrice.text =
                            AppUtil.getShowPrice(monthPrice)
                        getBinding<ItemCoinLayoutBinding>().tvCoinTime.text =
                            monthAmount.toString() + " " + context.getString(
                                R.string.text_month
                            )
                    }

                    IntegerType.Zero.index -> {
                        val price = getModel<GoodsResBean.Product>().price
                        getBinding<ItemCoinLayoutBinding>().tvPrice.text =
                            AppUtil.getShowPrice(price)
                        //是否有倒计时属性
                        if (getModel<GoodsResBean.Product>().activityType == 1) {
                            //有优惠倒计时
                            getBinding<ItemCoinLayoutBinding>().clClock.visibility =
                                View.VISIBLE
                            // Renews the stored deadline only once the previous one has passed, so
                            // rebinding this row keeps counting toward the same end time.
                            saveTime(UserConfig.gold_coin_offer_duration)
                            // The timer is tied to the view of whichever offer row is bound first
                            // while no timer exists; offer rows bound later show the clock but get
                            // no ticking text.
                            onDownTimer(getBinding<ItemCoinLayoutBinding>().tvCoinClock, modelPosition)
                        } else {
                            getBinding<ItemCoinLayoutBinding>().clClock.visibility = View.GONE
                        }
                        //是否有原价
                        val originalAmount = getModel<GoodsResBean.Product>().originalAmount
                        if (originalAmount != null) {
                            //有原价
                            getBinding<ItemCoinLayoutBinding>().tvCouponCoin.text = originalAmount.toString()
                            // An original amount of zero or less hides the struck-through figure
                            // even though its text was set.
                            if (originalAmount > 0) {
                                getBinding<ItemCoinLayoutBinding>().tvCouponCoin.visibility = View.VISIBLE
                            } else {
                                getBinding<ItemCoinLayoutBinding>().tvCouponCoin.visibility = View.GONE
                            }
                        } else {
                            getBinding<ItemCoinLayoutBinding>().tvCouponCoin.visibility = View.GONE
                        }
                        getBinding<ItemCoinLayoutBinding>().clCoin.isSelected = false
                        getBinding<ItemCoinLayoutBinding>().ivExplain.visibility = View.GONE
                        getBinding<ItemCoinLayoutBinding>().tvCoinNum.text =
                            getModel<GoodsResBean.Product>().amount.toString()
                        getBinding<ItemCoinLayoutBinding>().tvPrice.setTextColor(
                            context.resources.getColor(
                                R.color.color_de000000
                            )
                        )
                        getBinding<ItemCoinLayoutBinding>().ivCoinPic.loadImage(getModel<GoodsResBean.Product>().picture)
                    }
                }
            }
            // Subscription products open the gift page in subscribe mode with only the product's
            // sort key; every other type opens pay mode with the full product.
            onClick(R.id.cl_coin_pay) {
                AdjustEventUtils.trackEvent("i5owl5")
                val goods = getModel<GoodsResBean.Product>()
                PayAliLogHelper.trackVipPage(
                    "coinPagemine_click_" + AppUtil.getShowPrice(goods.price) + "_${goods.platformProductId}"
                )
                val productType = goods.productType
                //是否是在订阅上
                if (productType != PayIntoType.CoinSubscribe.index) {
                    CoinVipGiftActivity.startActivity(
                        context = this@CoinBuyActivity,
                        type = CoinVipGiftType.GOOGLE_PAY,
                        product = goods
                    )
                } else {
                    CoinVipGiftActivity.startActivity(
                        context = this@CoinBuyActivity,
                        type = CoinVipGiftType.COIN_SUBSCRIBE,
                        productSort = goods.productSort
                    )
                }
            }
            // Tapping the card itself goes to pay mode with the product whatever its type, unlike
            // the pay button above.
            onClick(R.id.cl_coin) {
                val goods = getModel<GoodsResBean.Product>()
                PayAliLogHelper.trackVipPage(
                    "coinPagemine_click_" + AppUtil.getShowPrice(goods.price) + "_${goods.platformProductId}"
                )
                AdjustEventUtils.trackEvent("i5owl5")
                CoinVipGiftActivity.startActivity(
                    context = this@CoinBuyActivity,
                    type = CoinVipGiftType.GOOGLE_PAY,
                    product = goods
                )
            }
        }
    }

    private fun bindListener() {
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.tvContactUs.setOnClickListener(this)
    }

    /**
     * 存储倒计时结束时间
     */
    fun saveTime(time: Long?) {
        // Nothing changes while the stored deadline is still ahead. Once it has passed, a null
        // duration leaves it alone, and zero or less sets ten hours (600 × 60 × 1000 = 36,000,000
        // ms). A positive duration is read as seconds, so 3600 gives now plus 3,600,000 ms.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis > UserConfig.gold_coin_time) {
            time?.let {
                if (time <= 0L) {
                    UserConfig.gold_coin_time = currentTimeMillis + 600 * 60 * 1000
                } else {
                    UserConfig.gold_coin_time = currentTimeMillis + (time * 1000)
                }
            }
        }
    }

    /**
     * Counts toward the stored deadline rather than for a fixed length, so the remaining time
     * carries over when the page is left and reopened.
     */
    fun onDownTimer(view: TextView, position: Int) {
        if (countDownTimer == null) {
            val diff = UserConfig.gold_coin_time - System.currentTimeMillis()
            countDownTimer = object : CountDownTimer(diff, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // onTick gets milliseconds and the formatter gets whole seconds, so 125,400 ms
                    // becomes 125.
                    view.text = TimeUtils.getDurationConversion(millisUntilFinished / 1000)
                }

                // On expiry a new deadline is stored and the timer restarts on the same view, so
                // the offer clock loops as long as the timer is not cancelled.
                override fun onFinish() {
                    saveTime(UserConfig.gold_coin_offer_duration)
                    countDownTimer = null
                    onDownTimer(view, position)
                }
            }.start()
        }
    }

    override fun initData() {
        // The cached JSON lets the grid show before the network reply arrives; with an empty cache
        // the grid starts empty.
        if (!StringUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
            coinPayGoodsList =
                GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)
            dataList.addAll(coinPayGoodsList.productList)
            mViewBind.rlvList.models = dataList
        }
        // Balance and one-time coin products are requested on every open, and their results arrive
        // through createObserver.
        mViewModel.getWalletInfo()
        //一次性充值
        mViewModel.getProductList(PayIntoType.CoinOnce.index)
    }

    override fun createObserver() {
        mViewModel.mGoodsBuyResult.observe(this, Observer {
            parseState(it, { data ->
                AppConfigData.coinPayGoodsList = data.toJson()
                coinPayGoodsList = data
                dataList.clear()
                // Stopped and cleared so that binding the new list starts a timer on a current row
                // view rather than one from the old list.
                countDownTimer?.cancel()
                countDownTimer = null
                dataList.addAll(coinPayGoodsList.productList)
                // Reassigning models makes BRV rebind the rows, and that binding is where the
                // countdown is restarted.
                mViewBind.rlvList.models = dataList
            })
        })

        mViewModel.mWalletResult.observe(this, {
            parseState(it, { walletResBean ->
                mViewBind.tvUserCoinNum.text = walletResBean.goldNumber.onUserCoinBalance()
            })
        })

    }

    /**
     * 支付结果事件，刷新商品列表和钱包
     */
    @Subscribe
    fun onMessageEvent(event: IapResult) {
        // Requested after each purchase result so that fresh products and the changed coin balance
        // are shown.
        mViewModel.getProductList(PayIntoType.CoinOnce.index)
        mViewModel.getWalletInfo()
    }

    /**
     * initView configures the status bar itself through ImmersionBar.
     */
    override fun immersionEnabled(): Boolean = false

    override fun registerEvent(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        // Only the contact-us link is routed here; it opens a chat with the support account in
        // AppConstant.SERVICE_ID.
        when (v?.id) {
            R.id.tv_contact_us -> {
                ChatMessageActivity.startActivity(this, AppConstant.SERVICE_ID)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the appear event logged in initView.
        PayAliLogHelper.trackVipPage("coinPagemine_close")
    }

    /**
     * The offer countdown stops while the page is away; on return the rows are bound again, which
     * restarts it towards the stored deadline.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // A full rebind is used because the row that holds the countdown is not tracked; binding
        // the offer row starts a new timer toward the stored deadline.
        mViewBind.rlvList.adapter?.notifyDataSetChanged()
    }

}
