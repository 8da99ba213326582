/*
 * Reads the matched anchor from its intent and shows the current user's avatar beside the
 * anchor's. The call button passes the anchor's id, nickname, avatar and price to
 * VideoDialEntry.startCall and then finishes this screen. The coin and VIP guide callbacks it
 * supplies open CoinVipGiftActivity on the COIN or VIP page. The close button only finishes the
 * screen.
 */
package com.video.videochat.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityVideoMatchingSuccessLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.data.res.VideoMatchingResBean
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry

/**
 * A match was made: both avatars, and the button that calls the matched anchor.
 */
class VideoMatchingSuccessActivity :
    BaseActivity<BaseViewModel, ActivityVideoMatchingSuccessLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // With no extra, the nullable cast yields null and the screen finishes before anything is
        // shown.
        val anchor = intent.getSerializableExtra(MATCHED_ANCHOR) as VideoMatchingResBean? ?: return finish()
        mViewBind.ivMineSideAvatar.loadCircleImage(UserConfig.avatarUrl)
        mViewBind.ivOtherSideAvatar.loadCircleImage(anchor.avatarUrl)
        mViewBind.ivClose.setOnClickListener { finish() }
        mViewBind.ivCallVideo.setOnClickListener {
            // The guides are only callbacks handed to startCall. Whether either one runs is up to
            // VideoDialEntry, and the call is placed with scene VideoCallScene.NONE.
            VideoDialEntry.startCall(mActivity, VideoCallParamsBean().apply {
                userId = anchor.userId
                nickName = anchor.nickname
                avatarUrl = anchor.avatarUrl
                callPrice = anchor.price
            }, onCoinGuide = {
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.COIN)
            }, onVipGuide = {
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP)
            }, scene = VideoCallScene.NONE)
            finish()
        }
    }

    override fun initData() {
    }

    companion object {
        private const val MATCHED_ANCHOR = "matched_anchor"

        /**
         * The anchor is put as an extra under MATCHED_ANCHOR and read back in initView with
         * getSerializableExtra under the same key.
         */
        fun startActivity(context: Context, anchor: VideoMatchingResBean) {
            context.startActivity(Intent(context, VideoMatchingSuccessActivity::class.java).apply {
                putExtra(MATCHED_ANCHOR, anchor)
            })
        }
    }
}
