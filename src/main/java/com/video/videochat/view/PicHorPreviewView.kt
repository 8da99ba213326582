/*
 * Horizontal RecyclerView over UserPicModel items. Each cell's image is forced to a fixed width
 * and loaded from the model's url. A tap opens the image in the mojito full-screen viewer.
 * bindData replaces the items, and notifyItem rebinds all of them.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.UserPicModel
import net.mikaelzero.mojito.ext.mojito

/** A user's photos in one scrolling row; a tap shows the photo full screen. */
class PicHorPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        linear(HORIZONTAL).setup {
            addType<UserPicModel>(R.layout.item_pic_hor_preview_layout)
            onBind {
                val image = findView<ImageView>(R.id.iv_pic)
                // The width is set in code on every bind, converted from 100dp to pixels, whatever
                // the item layout says.
                image.layoutParams.width = SizeUtils.dp2px(100f)
                image.loadImage(getModel<UserPicModel>().url)
            }
            onClick(R.id.iv_pic) {
                // A model with a null url ignores the tap.
                getModel<UserPicModel>().url?.let { findView<ImageView>(R.id.iv_pic).mojito(it) }
            }
        }
    }

    fun bindData(photos: List<UserPicModel>) {
        models = photos
    }

    fun notifyItem() {
        // Rebinds every item, for when models changed without the list being replaced.
        bindingAdapter.notifyDataSetChanged()
    }
}
