/*
 * Inflates a BannerViewPager and binds each BannerInfo's picUrl into a page image. A page tap
 * looks its position up in the view's own copy of the list. Nothing shows until setData is called:
 * it replaces that copy, sets the visibility and rebuilds the pager.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.video.videochat.R
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.BannerInfo
import com.video.videochat.utils.BannerJumpHelper
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The banners over the conversation list; a tap goes where the banner points (BannerJumpHelper). Hidden without banners. */
class AdvertiseBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bannerView: BannerViewPager<BannerInfo>
    /**
     * Kept beside the pager so a page tap can map its position back to a banner; getOrNull ignores
     * any position outside this list.
     */
    private var banners: List<BannerInfo> = emptyList()

    init {
        View.inflate(context, R.layout.view_advertise_banner, this)
        // The found view is cast to the typed pager, and the type argument cannot be checked at
        // run time.
        @Suppress("UNCHECKED_CAST")
        bannerView = findViewById<View>(R.id.banner_view) as BannerViewPager<BannerInfo>
        bannerView.setAdapter(object : BaseBannerAdapter<BannerInfo>() {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_layout

            override fun bindData(holder: BaseViewHolder<BannerInfo>?, data: BannerInfo, position: Int, pageSize: Int) {
                holder?.itemView?.findViewById<ImageView>(R.id.img_banner)?.loadImage(data.picUrl)
            }
        }).setOnPageClickListener { _, position ->
            banners.getOrNull(position)?.let { BannerJumpHelper.onBannerClick(context, it) }
        }
        visibility = View.GONE
    }

    fun setData(list: List<BannerInfo>?) {
        banners = list ?: emptyList()
        visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        bannerView.create(banners)
    }
}
