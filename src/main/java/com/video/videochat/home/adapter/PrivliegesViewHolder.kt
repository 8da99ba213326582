package com.video.videochat.home.adapter

import com.video.videochat.databinding.ItemVipDialogPrivilegesLayoutBinding
import com.video.videochat.home.data.VipWelfareBean
import com.zhpan.bannerview.BaseViewHolder

/** One page of the VIP privileges banner. */
class PrivliegesViewHolder(val viewBinding: ItemVipDialogPrivilegesLayoutBinding) :
    BaseViewHolder<VipWelfareBean>(viewBinding.root)
