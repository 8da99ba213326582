/*
 * Registers the anchor list's row layouts and binding on a BRV BindingAdapter. Each
 * AnchorListWrapper's type picks a layout. Anchor cells and the cells of the horizontal banner
 * list share bindAnchor, which fills one AnchorShowItemLayoutBinding and routes taps to the
 * listener. The freeze countdown row is handed to the listener, and the other rows bind nothing.
 */
package com.video.videochat.home.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.databinding.AnchorShowItemLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.listener.OnAnchorItemClickListener
import com.video.videochat.model.CountryHelper

/**
 * The anchor list's rows (AnchorListWrapper types): 1 an anchor cell, 2 the banner row of the first
 * anchors, 3 and 4 a divider, 5 the empty country section, 6 the freeze countdown, 7 its divider.
 */
fun BindingAdapter.anchorList(listener: OnAnchorItemClickListener) {
    addType<AnchorListWrapper> {
        // Types 3, 4 and 7, and any unknown type, fall through to the divider layout.
        when (type) {
            1 -> R.layout.item_anchor_show_list_layout
            2 -> R.layout.item_anchor_gallery_layout
            5 -> R.layout.item_anchor_empty_split_text_layout
            6 -> R.layout.item_anchor_freeze_countdown_layout
            else -> R.layout.item_anchor_split_text_layout
        }
    }
    onBind {
        val wrapper = getModel<AnchorListWrapper>()
        // Types without a branch here get only their layout, with no data bound.
        when (wrapper.type) {
            1 -> bindAnchor(AnchorShowItemLayoutBinding.bind(findView(R.id.anchor_item_view)), wrapper.anchor, listener)
            2 -> findView<RecyclerView>(R.id.rlv_list).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The inner adapter is created only once per row view. Later binds of a recycled
                // row only replace its models.
                if (adapter == null) setup {
                    addType<AnchorEntity>(R.layout.item_anchor_gallery_item_layout)
                    onBind {
                        bindAnchor(
                            AnchorShowItemLayoutBinding.bind(findView(R.id.anchor_item_view)), getModel(), listener
                        )
                    }
                }
                models = wrapper.bannerList
            }
            // The listener receives the row's binding, so the countdown itself is driven outside
            // this adapter.
            6 -> listener.onFreezeCreate(getBinding<ItemAnchorFreezeCountdownLayoutBinding>())
        }
    }
}

/**
 * anchor may be null. The texts are then set to null, the price shows 0, the online state is 0,
 * and taps still pass null to the listener.
 */
private fun bindAnchor(binding: AnchorShowItemLayoutBinding, anchor: AnchorEntity?, listener: OnAnchorItemClickListener) {
    binding.ivAnchorImg.loadImage(anchor?.avatarUrl)
    binding.tvName.text = anchor?.nickname
    binding.tvCountryName.text = CountryHelper.getCountryNameByCode(anchor?.countryCode)
    binding.tvUnitPrice.text = (anchor?.price ?: 0).toString()
    binding.onlineStateView.setUserState(anchor?.onlineState ?: 0)
    // A tap on the cell reports code 2, and a tap on the video call button reports code 1.
    binding.root.setOnClickListener { listener.onItemClick(anchor, 2) }
    binding.ivVideoCall.setOnClickListener { listener.onItemClick(anchor, 1) }
    binding.ivVideoCall.visibility = View.VISIBLE
}
