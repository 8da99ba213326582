/*
 * Lists gifts in a four-column grid with one selected at a time. Whenever the selected gift costs
 * more than the user's coin balance, it also lists the coin products from the cached goods JSON
 * under a short-balance notice. The selection lives both in the selected field and in each gift's
 * selected flag, which the grid binding reads for the highlight; bindData and select keep the two
 * in step. Every change of selection, gift list or balance reruns showCoinProducts. initView must
 * run before bindData, because it creates the lists.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemCoinBuyLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.utils.AppUtil

/**
 * The gift panel: pick a gift and send it (onSendGift). When the balance is short of the picked
 * gift, the coin products show: a row's coins buy at once (onBuy), its price goes through
 * onProduct (a subscription opens its explanation). The coin entry opens the coin store (onTopUp).
 */
class GiftSelectorDialog(
    context: Context,
    private val onBuy: (GoodsResBean.Product) -> Unit,
    private val onProduct: (GoodsResBean.Product) -> Unit,
    private val onSendGift: (GiftListItemModel) -> Unit,
    private val onTopUp: () -> Unit
) : BaseDialog(context) {
    private lateinit var rlvGift: RecyclerView
    private lateinit var rlvCoinList: RecyclerView
    private lateinit var tvUserCoin: TextView
    private lateinit var tvInsufficientCoin: TextView
    /**
     * Null before bindData or after an empty list is bound; send does nothing then.
     */
    private var selected: GiftListItemModel? = null

    override fun initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_selector_layout, null))
        rlvGift = findViewById(R.id.rlv_gift)
        rlvCoinList = findViewById(R.id.rlv_coin_list)
        tvUserCoin = findViewById(R.id.tv_user_coin)
        tvInsufficientCoin = findViewById(R.id.tv_insufficient_coin)
        findViewById<TextView>(R.id.tv_coin_pay).apply {
            setText(R.string.text_get_coins)
            setOnClickListener { onTopUp() }
        }
        findViewById<TextView>(R.id.tv_send_gift).apply {
            setText(R.string.text_send)
            setOnClickListener { send() }
        }
        rlvGift.grid(4).setup {
            addType<GiftListItemModel>(R.layout.item_gift)
            onBind {
                val gift = getModel<GiftListItemModel>()
                findView<ImageView>(R.id.iv_gift).loadImage(gift.iconUrl)
                findView<TextView>(R.id.tv_gift_name).text = gift.name
                findView<TextView>(R.id.tv_gift_price).text = gift.price.toString()
                // Resource 0 clears the background, so only the selected gift shows the highlight.
                itemView.setBackgroundResource(if (gift.selected) R.drawable.shape_8_f8f8f8 else 0)
            }
            onClick(R.id.gift_item) {
                select(getModel())
            }
        }
        rlvCoinList.linear().setup {
            addType<GoodsResBean.Product>(R.layout.item_coin_buy_layout)
            onBind {
                val product = getModel<GoodsResBean.Product>()
                getBinding<ItemCoinBuyLayoutBinding>().tvCoinNum.text = product.name
                getBinding<ItemCoinBuyLayoutBinding>().tvPrice.text = AppUtil.getShowPrice(product.price)
            }
            // Tapping a product row's body and tapping its price area go to different callbacks.
            onClick(R.id.cl_coin) { onBuy(getModel()) }
            onClick(R.id.cl_coin_pay) { onProduct(getModel()) }
        }
        // Shows the balance at once. With nothing selected yet the price counts as 0, so the coin
        // list stays hidden unless the balance is below zero.
        refreshCoinCount()
    }

    override fun gravity(): Int = BOTTOM

    fun bindData(list: List<GiftListItemModel>) {
        // Clears flags left over from an earlier bind, so only the first gift ends up selected.
        list.forEach { it.selected = false }
        selected = list.firstOrNull()?.also { it.selected = true }
        rlvGift.models = list
        showCoinProducts()
    }

    /** The balance after a top-up or a gift. */
    fun refreshCoinCount() {
        tvUserCoin.text = UserConfig.getUserCoinBalance().toString()
        // The check covers a call made before initView has set up the coin list.
        if (::rlvCoinList.isInitialized) showCoinProducts()
    }

    private fun select(gift: GiftListItemModel) {
        // Unflags the previous gift first; selecting the same gift again leaves it flagged.
        selected?.selected = false
        gift.selected = true
        selected = gift
        // The whole grid is redrawn because both the old and the new highlighted cells change.
        rlvGift.adapter?.notifyDataSetChanged()
        showCoinProducts()
    }

    private fun send() {
        selected?.let(onSendGift)
    }

    private fun showCoinProducts() {
        // Short means the picked gift costs strictly more than the balance. A 100-coin gift with
        // 100 coins is not short; with 99 coins it is.
        val short = (selected?.price ?: 0) > UserConfig.getUserCoinBalance()
        tvInsufficientCoin.visibility = if (short) View.VISIBLE else View.GONE
        rlvCoinList.visibility = if (short) View.VISIBLE else View.GONE
        // The product list is rebuilt only while short; when not short it is just hidden and keeps
        // its old rows.
        if (short && !StringUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
            rlvCoinList.models = GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)?.productList
        }
    }
}
