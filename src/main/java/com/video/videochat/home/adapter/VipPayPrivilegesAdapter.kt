/*
 * Supplies the pages of a banner view built on the bannerview library. Each page shows one VIP
 * privilege with its icon, title and description. The list comes from getVipWelfareList, which
 * reads string and mipmap resources through mContext and adds extra entries when
 * VipHelper.isForceVip() returns true. The banner then inflates the layout named by getLayoutId,
 * wraps each view in createViewHolder and fills it with one list entry in bindData.
 */
package com.video.videochat.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.video.videochat.R
import com.video.videochat.databinding.ItemVipDialogPrivilegesLayoutBinding
import com.video.videochat.home.data.VipWelfareBean
import com.video.videochat.util.VipHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VipPayPrivilegesAdapter(var mContext: Context) :
        BaseBannerAdapter<VipWelfareBean>() {

    /**
     * Every page uses this one layout whatever viewType is, so the banner has a single view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_vip_dialog_privileges_layout
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<VipWelfareBean> {
        // bind attaches the generated binding to the view the banner already inflated from
        // getLayoutId instead of inflating a new one, and PrivliegesViewHolder keeps that binding
        // for bindData.
        val convertView = ItemVipDialogPrivilegesLayoutBinding.bind(itemView)
        return PrivliegesViewHolder(convertView)
    }

    override fun bindData(holder: BaseViewHolder<VipWelfareBean>?,
                          data: VipWelfareBean,
                          position: Int, pageSize: Int) {

        // A holder of any other type is left unfilled, because only holders built in
        // createViewHolder carry the binding.
        if (holder is PrivliegesViewHolder) {
            holder.viewBinding.apply {
                // iconUrl holds a drawable resource id, not a link, since setImageResource takes
                // an Int id, and getVipWelfareList fills it with R.mipmap ids.
                ivPrivilegeIcon.setImageResource(data.iconUrl)
                tvPrivilegeTitle.text = data.iconText
                tvPrivilegeDesc.text = data.iconTextDesc
            }
        }
    }

    /**
     * The list order is the page order, and a new list is built on each call. When isForceVip is
     * false there are 6 entries: video call, message, countries, camera, avatar frame and badge.
     * When it is true there are 11: coin pack, matching and unlock video call follow message, and
     * sign-in reward and album follow countries.
     */
    fun getVipWelfareList():ArrayList<VipWelfareBean> {
        val models = ArrayList<VipWelfareBean>()
        var title = mContext.resources.getString(R.string.text_free_video_call)
        var desc = mContext.resources.getString(R.string.text_desc_free_video_call)
        models.add(VipWelfareBean(R.mipmap.ic_free_video, title, desc))
        title = mContext.resources.getString(R.string.text_free_message)
        desc = mContext.resources.getString(R.string.text_desc_free_msg)
        models.add(VipWelfareBean(R.mipmap.ic_free_message, title, desc))
        // The two isForceVip checks are separate calls, so each group of extra entries depends on
        // the result at its own point.
        if (VipHelper.isForceVip()) {
            title = mContext.resources.getString(R.string.text_coin_gift_pack)
            desc = mContext.resources.getString(R.string.text_desc_free_coin_gift_pack)
            models.add(VipWelfareBean(R.mipmap.icon_coin_gift_pack, title, desc))
            title = mContext.resources.getString(R.string.text_unlimited_matching)
            desc = mContext.resources.getString(R.string.text_desc_unlimited_matching)
            models.add(VipWelfareBean(R.mipmap.icon_unlimited_matching, title, desc))
            title = mContext.resources.getString(R.string.text_unlock_video_call)
            desc = mContext.resources.getString(R.string.text_desc_unlock_video_call)
            models.add(VipWelfareBean(R.mipmap.icon_unlock_video_call, title, desc))
        }
        title = mContext.resources.getString(R.string.text_unlock_countries)
        desc = mContext.resources.getString(R.string.text_desc_unlock_countries)
        models.add(VipWelfareBean(R.mipmap.ic_free_change_country, title, desc))
        if (VipHelper.isForceVip()) {
            title = mContext.resources.getString(R.string.text_sign_in_reward)
            desc = mContext.resources.getString(R.string.text_desc_sign_in_reward)
            models.add(VipWelfareBean(R.mipmap.icon_sign_in_rewards, title, desc))
            title = mContext.resources.getString(R.string.text_unlock_album)
            desc = mContext.resources.getString(R.string.text_desc_unlock_album)
            models.add(VipWelfareBean(R.mipmap.icon_unlock_album, title, desc))
        }
        title = mContext.resources.getString(R.string.text_switch_camera)
        desc = mContext.resources.getString(R.string.text_desc_camera_switch)
        models.add(VipWelfareBean(R.mipmap.ic_free_camera, title, desc))
        title = mContext.resources.getString(R.string.text_free_avatar_frame)
        desc = mContext.resources.getString(R.string.text_desc_pic_frame)
        models.add(VipWelfareBean(R.mipmap.ic_free_frame, title, desc))
        title = mContext.resources.getString(R.string.text_exclusive_vip_badge)
        desc = mContext.resources.getString(R.string.text_desc_exclusive_vip_badge)
        models.add(VipWelfareBean(R.mipmap.ic_free_label, title, desc))
        return models
    }
}
