/*
 * Shows a bottom dialog where the user picks one VIP subscription product, and passes the chosen
 * product to the caller's block. initView inflates the layout and sets up the privileges banner
 * and the product list, then fills the list from the JSON in AppConfigData.vipPayGoodsList.
 * Selection is held in each product's vipSelector flag and in selectedIndex. A row tap rewrites
 * both and rebinds every row, and the subscribe button reads dataList at selectedIndex. The back
 * key and both close buttons invoke the close listener and then clear it; the dismiss listener
 * invokes whatever listener is still set.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.DialogVipBuyLayoutBinding
import com.video.videochat.databinding.ItemVipPayMessageBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.adapter.VipPayPrivilegesAdapter
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.zhpan.bannerview.utils.BannerUtils
import java.text.DecimalFormat

/**
 *Describe:
 *
 * 通过弹窗展示会员订阅信息
 */
class VipPayDialog(context: Context, val block: (product: GoodsResBean.Product) -> Unit) :
    BaseDialog(context),
    View.OnClickListener {
    private lateinit var mViewBind: DialogVipBuyLayoutBinding

    /**
     * Index in dataList of the product the subscribe button will buy. initView resets it to -1,
     * which means nothing is selected.
     */
    var selectedIndex = 0
    var oldIndex = 0
    /**
     * Set through setOnVipListener. It is nulled after an explicit close so the dismiss listener
     * does not run it again.
     */
    private var mCloseListener: (() -> Unit)? = null

    //上架商品
    private lateinit var vipPayGoodsList: GoodsResBean
    /**
     * Products shown as rows. Row taps and onClick both read and change selection state through
     * this list.
     */
    lateinit var dataList: ArrayList<GoodsResBean.Product>

    override fun initView() {
        mViewBind = DialogVipBuyLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        // Reset to -1 before loading so initDataView can tell whether any product asked to be the
        // default.
        selectedIndex = -1
        oldIndex = -1
        dataList = ArrayList()

        // initRecycleView must run first, because it attaches the BRV adapter and row type that
        // the models assignment in initDataView feeds.
        initRecycleView()
        initDataView()

        mViewBind.tvNextTime.setOnClickListener(this)
        mViewBind.tvSubscribe.setOnClickListener(this)

        //监听返回键
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // This runs only on key-up, so the listener fires once per press. Clearing it
                // stops the dismiss that follows from running it a second time.
                mCloseListener?.invoke()
                mCloseListener = null
            }
            // Returning false leaves the key unconsumed, so the dialog's own back handling still
            // runs.
            false
        }
        setOnDismissListener {
            // Covers dismisses that do not come through onClick or the back key. After those paths
            // the field is already null.
            mCloseListener?.invoke()
        }


        mViewBind.pagTop.setPath("assets://vip_pay_top.pag")
        mViewBind.pagTop.setRepeatCount(-1)
        mViewBind.pagTop.play()


        mViewBind.tvAppName.text =
            mContext.getString(R.string.text_jump_premium, mContext.getString(R.string.app_name))

        // In forced mode the "next time" button is hidden, so ivForceClose is the visible close
        // control and the only one given a click listener.
        if (VipHelper.isForceVip()) {
            mViewBind.vipTitleLayout.visibility = View.GONE
            mViewBind.noVipPrivilegeLayout.visibility = View.VISIBLE
            mViewBind.ivForceClose.setOnClickListener(this)
            mViewBind.tvNextTime.visibility = View.GONE
        } else {
            mViewBind.vipTitleLayout.visibility = View.VISIBLE
            mViewBind.noVipPrivilegeLayout.visibility = View.GONE
        }



        AdjustEventUtils.trackEvent("ksi5gj")
        PayAliLogHelper.trackVipPage("vipPage_appear")
    }

    /*初始化订阅商品信息*/
    private fun initDataView() {
        //判断订阅列表是否有值
        if (StringUtils.isEmpty(AppConfigData.vipPayGoodsList)) {
            // With no config the list stays empty and selectedIndex stays -1, so subscribe only
            // shows the select prompt.
            ToastUtil.showToast(mContext.resources.getString(R.string.text_data_exception))
        } else {
            vipPayGoodsList = GsonUtils.fromJson(AppConfigData.vipPayGoodsList, GoodsResBean::class.java)
            dataList.clear()
            vipPayGoodsList.productList?.let {
                dataList.addAll(it)
            }

            val size = dataList.size
            // Flags every product whose showLabel is 1. If several match, each is flagged but
            // selectedIndex keeps the last one. For example, labels [null, 2, 1] select index 2.
            for (i in 0 until size) {
                if (dataList[i].showLabel != null) {
                    if (dataList[i].showLabel == 1) {
                        dataList[i].vipSelector = true
                        selectedIndex = i
                        oldIndex = i
                    }
                }
            }

            //如果没有默认展示的
            if (selectedIndex == -1) {
                // If no product has label 1, the first product is used, so labels [2, 3] select
                // index 0. An empty list keeps -1.
                if (dataList.size > 0) {
                    dataList[0].vipSelector = true
                    selectedIndex = 0
                    oldIndex = 0
                }
            }

            mViewBind.rlvVipList.models = dataList
        }

    }

    private fun initRecycleView() {

        val adapter = VipPayPrivilegesAdapter(mContext)
        // Builds a banner of privilege pages from the adapter's welfare list. The two colors are
        // the indicator's normal and selected slider colors, and tapping a page toasts its
        // position.
        mViewBind.bannerView.setIndicatorSliderGap(BannerUtils.dp2px(6F))
            .setIndicatorView(mViewBind.indicatorView)
            .setOnPageClickListener { _, it -> ToastUtils.showShort("position:$it") }
            .setAdapter(adapter)
            .setIndicatorSliderRadius(SizeUtils.dp2px(3F))
            .setScrollDuration(800)
            .setIndicatorSliderColor(
                mContext.resources.getColor(R.color.color_5E000000),
                mContext.resources.getColor(R.color.black)

            )
            .create(adapter.getVipWelfareList())

        // There is a single row type, and each bind restyles the row from the product's
        // vipSelector flag.
        mViewBind.rlvVipList.linear().setup {
            addType<GoodsResBean.Product> {
                R.layout.item_vip_pay_message
            }

            onBind {
                val binding = getBinding<ItemVipPayMessageBinding>()
                binding.tvVipNick.text = getModel<GoodsResBean.Product>().name

                // Gift coins appear only when picture and presentedGold are both present and
                // presentedGold is above zero. Otherwise the layout is hidden.
                if (getModel<GoodsResBean.Product>().picture != null && getModel<GoodsResBean.Product>().presentedGold != null) {
                    if (getModel<GoodsResBean.Product>().presentedGold!! > 0) {
                        binding.giveAwayCoinLayout.visibility = View.VISIBLE
                        binding.ivCoinIcon.loadImage(getModel<GoodsResBean.Product>().picture)
                        binding.tvCoinCount.text = mContext.getString(R.string.text_give_away_coin_count, getModel<GoodsResBean.Product>().presentedGold.toString())
                    } else {
                        binding.giveAwayCoinLayout.visibility = View.GONE
                    }
                } else {
                    binding.giveAwayCoinLayout.visibility = View.GONE
                }


                val vipSelector = getModel<GoodsResBean.Product>().vipSelector
                // A null vipSelector leaves the row's selection styling as it was.
                if (vipSelector != null) {
                    binding.ivVipSelector.isSelected = vipSelector
                    binding.clVipPay.setBackgroundResource(if (vipSelector) R.drawable.shape_bg_8_f05f59 else R.drawable.shape_8_f8f8f8)
                    binding.tvVipNick.setTextColor(
                        if (vipSelector) mContext.resources.getColor(R.color.color_de000000) else mContext.resources.getColor(
                            R.color.color_8a000000
                        )
                    )
                    binding.tvVipPrice.setTextColor(
                        if (vipSelector) mContext.resources.getColor(R.color.color_de000000) else mContext.resources.getColor(
                            R.color.color_8a000000
                        )
                    )
                    binding.giveAwayCoinLayout.alpha = if (vipSelector) 1f else 0.5F
                }

                // The pattern "#0.00" keeps at least one integer digit and exactly two decimals,
                // so 0.5 becomes "0.50".
                val decimalFormat = DecimalFormat("#0.00")
                // Months derived from amount; e.g. amount 360 gives 12, and price 11999 (cents)
                // gives 119.99 / 12 = 9.999, shown as "$10.00/ Month". A plan shorter than a month
                // counts as one.
                val months = (getModel<GoodsResBean.Product>().amount / 30).coerceAtLeast(1) //月数
                val productSubType = getModel<GoodsResBean.Product>().productSubType
                val priceByMonth = if (productSubType == IntegerType.Two.index) {
                    "$" + decimalFormat.format(getModel<GoodsResBean.Product>().price / 100f / months) + "/ Month"
                } else if (productSubType == IntegerType.Three.index) {
                    "$" + decimalFormat.format(getModel<GoodsResBean.Product>().price / 100f / months) + "/ Month"
                } else {
                    "$" + decimalFormat.format(getModel<GoodsResBean.Product>().price / 100f / months) + "/ Month"
                }

                binding.tvVipMonthPrice.text = priceByMonth
                binding.tvDiscounts.text = getModel<GoodsResBean.Product>().save


                // A showLabel of 1, 2 or 3 picks a caption. Any other value, or null, gives an
                // empty caption.
                binding.tvExplain.text = getModel<GoodsResBean.Product>().showLabel?.let { labelType ->
                    when (labelType) {
                        IntegerType.One.index -> {
                            mContext.resources.getString(R.string.text_most_preferential)
                        }

                        IntegerType.Two.index -> {
                            mContext.resources.getString(R.string.text_most_best_selling)
                        }

                        IntegerType.Three.index -> {
                            mContext.resources.getString(R.string.text_most_user)
                        }

                        else -> ""
                    }
                } ?: ""

                // StringUtils.isEmpty is also true for null, so a missing save value hides the
                // badge.
                binding.tvDiscounts.visibility = if (StringUtils.isEmpty(getModel<GoodsResBean.Product>().save)) View.GONE else View.VISIBLE

                //价格...
                val payPrice = decimalFormat.format(getModel<GoodsResBean.Product>().price / 100f)
                // The price is in cents, so 11999 gives "$119.99". The first "$" is a literal sign
                // placed before the template.
                binding.tvVipPrice.text = "$$payPrice"

                //点击...
                binding.clVipPay.setOnClickListener {
                    // Clears every flag before marking the tapped row, so exactly one product is
                    // flagged after a tap.
                    dataList.forEach {
                        it.vipSelector = false
                    }
                    oldIndex = if (oldIndex == -1) {
                        modelPosition
                    } else {
                        modelPosition
                    }
                    // Logs which plan type was tapped. Subtypes other than Two and Three are
                    // logged as the one-month plan.
                    val productSubType = getModel<GoodsResBean.Product>().productSubType
                    when (productSubType) {
                        IntegerType.Two.index -> {
                            PayAliLogHelper.trackVipPage("vipPage_clickSub3mo")
                        }

                        IntegerType.Three.index -> {
                            PayAliLogHelper.trackVipPage("vipPage_clickSub12mo")
                        }

                        else -> {
                            PayAliLogHelper.trackVipPage("vipPage_clickSub1mo")
                        }
                    }

                    // modelPosition is the tapped row's index in the models, which were set from
                    // dataList, so it also indexes dataList.
                    selectedIndex = modelPosition
                    getModel<GoodsResBean.Product>().vipSelector = true
                    // Rebinds every row so the previously selected row loses its highlight.
                    notifyDataSetChanged()

                }

            }
        }
    }

    /**
     * The listener runs once, on back key, on either close button or on any other dismiss.
     */
    fun setOnVipListener(listener: (() -> Unit)) {
        mCloseListener = listener
    }

    override fun dismiss() {
        // Read before super.dismiss, which makes isShowing false. As a result, the close event is
        // logged only when the dialog was actually on screen.
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) {
            PayAliLogHelper.trackVipPage("vipPage_close")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_next_time -> {
                // Stops the banner's auto-scroll, then invokes the close listener once. It clears
                // the listener before dismiss so the dismiss listener sees null.
                mViewBind.bannerView.stopLoop()
                mCloseListener?.invoke()
                mCloseListener = null
                dismiss()
            }

            // Same close path as tv_next_time. It is reached only in forced-VIP mode, where this
            // click listener is set.
            R.id.iv_force_close -> {
                mViewBind.bannerView.stopLoop()
                mCloseListener?.invoke()
                mCloseListener = null
                dismiss()
            }

            R.id.tv_subscribe -> {
                // Passes the selected product to block without dismissing the dialog, so closing
                // is left to the caller.
                if (selectedIndex > -1) {
                    block(dataList[selectedIndex])
                    PayAliLogHelper.trackVipPage("vipPage_googlePay")
                    AdjustEventUtils.trackEvent("j1czeu")
                } else {
                    ToastUtil.showToast(R.string.text_select_vip)
                }
            }
        }
    }

    /**
     * Returns BOTTOM for BaseDialog to position the dialog.
     */
    override fun gravity(): Int {
        return BOTTOM
    }

}
