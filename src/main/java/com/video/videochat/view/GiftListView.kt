/*
 * RecyclerView that sets itself up as a four-column grid with one item layout. bindData replaces
 * its items, and each cell binds a GiftInfoEntity's icon, name and count.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.GiftInfoEntity

/** The gifts a user has received, four to a row: icon, name and count. */
class GiftListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        grid(4).setup {
            addType<GiftInfoEntity>(R.layout.item_gift_list_layout)
            onBind {
                val gift = getModel<GiftInfoEntity>()
                findView<ImageView>(R.id.iv_icon).loadImage(gift.giftIcon)
                findView<TextView>(R.id.tv_gift_name).text = gift.giftName
                // The count gets an x prefix; for example, giftNum 3 reads x3.
                findView<TextView>(R.id.tv_number).text = "x${gift.giftNum}"
            }
        }
    }

    /**
     * Replaces the grid's items with list in one step.
     */
    fun bindData(list: MutableList<GiftInfoEntity>) {
        models = list
    }
}
