/*
 * Shows one coin subscription product, picked from the cached coin goods JSON, and sends its taps
 * to the caller's callbacks. initView must run before bindViewData or setSubscriptionView, because
 * both write to the binding it inflates. bindViewData stores the product that the pay taps later
 * hand to onBuy. setSubscriptionView swaps the pay rows for the subscribed status and the sign-in
 * entry, which initView starts hidden.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.databinding.DialogCoinBuyExplainBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.PayIntoType
import com.video.videochat.utils.AppUtil

/**
 * Explains the coin subscription of one level (productSort): its price and daily coins. Paying
 * calls onBuy; once subscribed, the sign-in entry calls onSign; closing calls onCancel.
 */
class CoinPayExplainDialog(
    context: Context,
    private val onBuy: (GoodsResBean.Product) -> Unit,
    private val onSign: () -> Unit,
    private val onCancel: () -> Unit
) : BaseDialog(context), View.OnClickListener {
    lateinit var mViewBind: DialogCoinBuyExplainBinding
    /**
     * Stays null until bindViewData finds a match; while it is null, tapping the pay rows does
     * nothing.
     */
    private var product: GoodsResBean.Product? = null

    override fun initView() {
        mViewBind = DialogCoinBuyExplainBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.ivClose.setOnClickListener(this)
        mViewBind.clCoinPay.setOnClickListener(this)
        mViewBind.llCoinPay.setOnClickListener(this)
        mViewBind.tvSubscribe.setOnClickListener(this)
        // The sign-in entry is set up here but stays hidden until setSubscriptionView shows it.
        mViewBind.tvSubscribe.setText(R.string.text_sign_in_reward)
        mViewBind.tvSubscribe.visibility = View.GONE
        mViewBind.tvSubscribeStatus.visibility = View.GONE
    }

    override fun gravity(): Int = BOTTOM

    /** Shows the coin subscription product of [productSort] from the cached coin goods. */
    fun bindViewData(productSort: Int?) {
        // With no cached goods nothing is parsed, and the views and product stay as they were.
        if (StringUtils.isEmpty(AppConfigData.coinPayGoodsList)) return
        // Takes the first product that is both a coin subscription and of the asked level, so a
        // sort-2 product of another type is skipped for productSort 2. A null productSort matches
        // only products whose productSort is also null.
        product = GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)?.productList?.firstOrNull {
            it.productType == PayIntoType.CoinSubscribe.index && it.productSort == productSort
        }
        product?.let {
            mViewBind.ivCoinPic.loadImage(it.picture)
            mViewBind.tvCoinExplain.text = it.description ?: it.name
            // A missing daily amount shows as 0 in the bonus text.
            mViewBind.tvCoinHint.text = mContext.getString(R.string.text_bonus, (it.presentGoldEveryDay ?: 0))
            mViewBind.tvSubscribePrice.text = AppUtil.getShowPrice(it.price)
        }
    }

    /** After a purchase: the level shows as subscribed and the sign-in entry replaces paying. */
    fun setSubscriptionView() {
        mViewBind.clCoinPay.visibility = View.GONE
        mViewBind.llCoinPay.visibility = View.GONE
        mViewBind.tvSubscribeStatus.setText(R.string.text_subscribed)
        mViewBind.tvSubscribeStatus.visibility = View.VISIBLE
        mViewBind.tvSubscribe.visibility = View.VISIBLE
    }

    /** Runs whenever the dialog closes. */
    fun setOnCoinPayExplainListener(listener: () -> Unit) {
        // The listener runs on every dismissal, including the one from the sign-in tap. It
        // replaces any dismiss listener set before it.
        setOnDismissListener { listener() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The close button only reports to onCancel; this handler does not dismiss the dialog
            // itself.
            R.id.iv_close -> onCancel()
            // Both pay areas lead to the same purchase of the bound product.
            R.id.cl_coin_pay, R.id.ll_coin_pay -> product?.let(onBuy)
            R.id.tv_subscribe -> {
                dismiss()
                onSign()
            }
        }
    }
}
