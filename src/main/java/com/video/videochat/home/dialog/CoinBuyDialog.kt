/*
 * Shows a bottom dialog that reads the coin products from the JSON in AppConfigData and lists them
 * in a three-column grid, with the user's balance and a contact-us link. Rows are of two kinds:
 * monthly subscriptions and one-off coin packs, and a pack may carry a timed offer with a
 * countdown. Tapping a row logs the click and hands the product to subBlock or block, depending on
 * the view tapped. The offer uses one shared countDownTimer and the deadline in
 * UserConfig.gold_coin_time: saveTime sets the deadline before onDownTimer starts counting,
 * dismiss cancels the timer, and show rebinds the rows so the timer starts again. initView must
 * run before setData or refreshCoinCount, because they use the lateinit binding.
 */
package com.video.videochat.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.BRV
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogCoinBuyLayoutBinding
import com.video.videochat.databinding.ItemCoinBuyLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper

class CoinBuyDialog(
    context: Context,
    private val block: (product: GoodsResBean.Product) -> Unit,
    private val subBlock: (product: GoodsResBean.Product) -> Unit
) : BaseDialog(context), View.OnClickListener {
    /**
     * Set by initView; any use before it throws because the property is lateinit.
     */
    lateinit var mViewBind: DialogCoinBuyLayoutBinding
    private lateinit var dataList: ArrayList<GoodsResBean.Product>
    private var mCloseListener: (() -> Unit)? = null
    /**
     * Only one timer runs per dialog; a non-null value makes onDownTimer return at once, and
     * dismiss sets it back to null.
     */
    var countDownTimer: CountDownTimer? = null
    override fun initView() {
        // dataList must exist before setData fills it and before a finished countdown removes a
        // row from it.
        dataList = ArrayList()
        mViewBind = DialogCoinBuyLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        initRlvList()
        onBindListener()
        mViewBind.tvUserCoin.text = UserConfig.getUserCoinBalance().toString()
        setData()
        AdjustEventUtils.trackEvent("e7xla8")
        PayAliLogHelper.trackVipPage("coinPage_appear")
    }
    private lateinit var activityProductList: GoodsResBean

    /**
     * Parses the config again and replaces the whole list each time it is called. If the config
     * string is empty, it shows a toast and leaves the list as it was.
     */
    fun setData() {
        if (StringUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
            ToastUtil.showToast(context.resources.getString(R.string.text_data_exception))
            return
        }

        activityProductList =
            GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)
        dataList.clear()
        dataList.addAll(activityProductList.productList)
        // Assigning models makes BRV rebind every row, so the onBind logic below runs again for
        // each product.
        mViewBind.rlvCoinList.models = dataList
    }

    private fun initRlvList() {
        mViewBind.rlvCoinList.grid(IntegerType.Three.index).setup {
            // This sets BRV's shared click throttle, so the 1000 ms gap applies to every BRV list,
            // not only this grid.
            BRV.clickThrottle = 1000L
            addType<GoodsResBean.Product> {
                R.layout.item_coin_buy_layout
            }
            onBind {
                // Setting flags replaces all the paint flags, so anti-aliasing must be turned on
                // again on the next line.
                getBinding<ItemCoinBuyLayoutBinding>().tvCouponCoin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                getBinding<ItemCoinBuyLayoutBinding>().tvCouponCoin.paint.isAntiAlias = true
                getBinding<ItemCoinBuyLayoutBinding>().tvCoinNum.text =
                    getModel<GoodsResBean.Product>().name
                // A row whose productType matches neither branch skips both of them and keeps its
                // views as the layout or an earlier bind left them.
                if (getModel<GoodsResBean.Product>().productType == IntegerType.Three.index) {
                    getBinding<ItemCoinBuyLayoutBinding>().clCoin.setSelected(true)
                    getBinding<ItemCoinBuyLayoutBinding>().ivExplain.visibility = View.VISIBLE
                    getBinding<ItemCoinBuyLayoutBinding>().tvCoinAward.visibility = View.GONE

                    getBinding<ItemCoinBuyLayoutBinding>().tvPrice.setTextColor(context.resources.getColor(R.color.white))
                    getBinding<ItemCoinBuyLayoutBinding>().ivCoinPic.loadImage(
                        getModel<GoodsResBean.Product>().picture
                    )
                    // Joins the one-time gold and the daily gold times amount; for example
                    // presentedGold 100, presentGoldEveryDay 10 and amount 30 give "100+300".
                    getBinding<ItemCoinBuyLayoutBinding>().tvCoinNum.text =
                        getModel<GoodsResBean.Product>().presentedGold.toString() + "+" +
                                (if (getModel<GoodsResBean.Product>().presentGoldEveryDay == null) null else getModel<GoodsResBean.Product>().presentGoldEveryDay?.times(
                                    getModel<GoodsResBean.Product>().amount
                                ))

                    getBinding<ItemCoinBuyLayoutBinding>().tvSubscribeInfo.visibility =
                        View.VISIBLE
                    // amount is divided by 30 to count months, e.g. amount 90 gives 3 and the
                    // shown price is price / 3; a plan shorter than a month shows its whole price.
                    var amount = (getModel<GoodsResBean.Product>().amount / 30).coerceAtLeast(1)
                    var price = getModel<GoodsResBean.Product>().price
                    getBinding<ItemCoinBuyLayoutBinding>().tvPrice.text =
                        AppUtil.getShowPrice((price / amount))
                    getBinding<ItemCoinBuyLayoutBinding>().tvSubscribeInfo.text =

                        amount.toString() + " " + context.getString(
                            R.string.text_month
                        )

                } else if (getModel<GoodsResBean.Product>().productType == IntegerType.Zero.index) {
                    getBinding<ItemCoinBuyLayoutBinding>().tvPrice.text =
                        AppUtil.getShowPrice(getModel<GoodsResBean.Product>().price)
                    getBinding<ItemCoinBuyLayoutBinding>().tvSubscribeInfo.visibility =
                        View.GONE
                    // For a timed offer, saveTime sets a fresh deadline only if the old one has
                    // passed, and onDownTimer then attaches the clock to this row's view.
                    if (getModel<GoodsResBean.Product>().activityType == 1) {
                        getBinding<ItemCoinBuyLayoutBinding>().clClock.visibility =
                            View.VISIBLE
                        //显示倒计时
                        saveTime(UserConfig.gold_coin_offer_duration)
                        onDownTimer(getBinding<ItemCoinBuyLayoutBinding>().tvCoinClock,modelPosition)
                    } else {
                        getBinding<ItemCoinBuyLayoutBinding>().clClock.visibility =
                            View.GONE
                    }
                    // A null originalAmount counts as 0. Non-positive values use INVISIBLE, so the
                    // row keeps its layout space.
                    (getModel<GoodsResBean.Product>().originalAmount ?: 0).let { it ->
                        getBinding<ItemCoinBuyLayoutBinding>().tvCouponCoin.text =
                            it.toString()
                        getBinding<ItemCoinBuyLayoutBinding>().tvCouponCoin.visibility =
                            if (it > 0) View.VISIBLE else View.INVISIBLE
                    }

                    // Rows are recycled, so these lines undo the selected state, icon, colour and
                    // label that a subscription row may have set on the same views.
                    getBinding<ItemCoinBuyLayoutBinding>().clCoin.setSelected(false)
                    getBinding<ItemCoinBuyLayoutBinding>().ivExplain.visibility = View.GONE
                    getBinding<ItemCoinBuyLayoutBinding>().tvCoinNum.text =
                        getModel<GoodsResBean.Product>().amount.toString()
                    getBinding<ItemCoinBuyLayoutBinding>().tvPrice.setTextColor(context.resources.getColor(R.color.color_de000000))
                    getBinding<ItemCoinBuyLayoutBinding>().ivCoinPic.loadImage(
                        getModel<GoodsResBean.Product>().picture, 0
                    )
                }
            }
            // The pay button and the row itself log the same events but call different callbacks:
            // this one calls subBlock, the row calls block.
            onClick(R.id.cl_coin_pay) {
                val product = getModel<GoodsResBean.Product>()
                PayAliLogHelper.trackVipPage(
                    "coinPage_click_" + "" + AppUtil.getShowPrice(product.price) + "_" + product.platformProductId
                )
                AdjustEventUtils.trackEvent("i5owl5")
                subBlock.invoke(getModel<GoodsResBean.Product>())
            }

            onClick(R.id.cl_coin) {
                val product = getModel<GoodsResBean.Product>()
                PayAliLogHelper.trackVipPage(
                    "coinPage_click_" + "" + AppUtil.getShowPrice(product.price) + "_" + product.platformProductId
                )
                AdjustEventUtils.trackEvent("i5owl5")
                block.invoke(getModel<GoodsResBean.Product>())
            }
        }

        onBindListener()
        // Runs the listener given to setOnVipListener after every dismiss; if no listener was set,
        // nothing happens.
        setOnDismissListener { dialog ->
            mCloseListener?.let {
                it.invoke()
            }
        }

    }

    /**
     * Counts down from now to UserConfig.gold_coin_time with one-second ticks and writes the time
     * left into the given TextView.
     */
    internal fun onDownTimer(tvClock: TextView, pos: Int) {
        if (countDownTimer != null) return

        // If the deadline is already past, the result is zero or negative, and CountDownTimer then
        // finishes at once, so the offer row is removed right away.
        val calculateCount = UserConfig.gold_coin_time - System.currentTimeMillis()
        countDownTimer = object : CountDownTimer(calculateCount, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3725000 ms gives hour 1, minute 2 and sec 5, shown as "1:02:05".
                val hour = millisUntilFinished / 3600 / 1000
                val minute = millisUntilFinished / IntegerType.Sixty.index / 1000 % 60
                val sec = (millisUntilFinished / 1000 % 60).toInt()
                tvClock.text = "$hour:" + ((if (minute < 10) "0" + minute else minute)
                    .toString() + ":" + if (sec < 10) "0$sec" else sec)
            }

            override fun onFinish() {
                // Resetting the deadline to 0 lets the next saveTime call set a new one, since the
                // current time is always greater than 0.
                UserConfig.gold_coin_time = 0
                tvClock.text = ""
                // Removes the product at the adapter position captured when the row was bound,
                // then rebinds the grid without it.
                dataList?.removeAt(pos)
                mViewBind.rlvCoinList.models = dataList
            }

        }.start()
    }

    /**
     * Sets the deadline to now plus time seconds, but only once the stored deadline has passed.
     * For example, time 600 gives now plus 600000 ms. A null time leaves the deadline unchanged.
     */
    internal fun saveTime(time: Long?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis > UserConfig.gold_coin_time) {
            if (time != null) {
                // A time of zero or less falls back to 36000 seconds, which is ten hours.
                var seconds: Long = if (time!! > 0) time!! else 36000
                UserConfig.gold_coin_time = currentTimeMillis + seconds * 1000
            }
        }
    }

    private fun onBindListener() {
        mViewBind.tvContactUs.setOnClickListener(this)
    }

    override fun gravity(): Int {
        return BOTTOM
    }

    fun setOnVipListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    /**
     * Only the contact-us view is registered for this listener, and tapping it opens a chat with
     * AppConstant.SERVICE_ID.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_contact_us -> {
                ChatMessageActivity.startActivity(context, AppConstant.SERVICE_ID)
            }
        }
    }

    /**
     * Each show binds the rows again, so an offer row restarts the countdown that dismiss stopped.
     */
    override fun show() {
        super.show()
        mViewBind.rlvCoinList.adapter?.notifyDataSetChanged()
    }

    /**
     * The offer countdown stops with the dialog. The close event is logged on every dismiss,
     * after the dialog is gone.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.dismiss()
        PayAliLogHelper.trackVipPage("coinPage_close")
    }

    /**
     * 刷新金币数量
     */
    fun refreshCoinCount() {
        // Reads the balance from UserConfig again, so the header shows the current value after the
        // balance has changed since initView.
        val userCoinBalance = UserConfig.getUserCoinBalance()
        mViewBind.tvUserCoin.text = "" + userCoinBalance
    }

}
