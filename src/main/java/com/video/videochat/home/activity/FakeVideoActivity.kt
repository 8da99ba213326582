/*
 * Reads a MsgItemBean from its intent, shows the receiver's nickname and the anchor's avatar, and
 * loops the message's video until the user answers or hangs up. Either button finishes the screen.
 * onDestroy releases the player and removes the helper's view, so that clean-up runs however the
 * screen closes.
 */
package com.video.videochat.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityFakeVideoLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.view.VideoInductionHelper
import com.video.videochat.im.bean.MsgItemBean

/**
 * A mass-sent call invitation shown full screen over the anchor's video: answer calls her
 * (VideoInductionHelper.videoCall), hang up turns the invitation down.
 */
class FakeVideoActivity : BaseActivity<BaseViewModel, ActivityFakeVideoLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // With no extra, the nullable cast yields null and the screen finishes before any view is
        // bound.
        val msg = intent.getSerializableExtra(MSG_ITEM) as MsgItemBean? ?: return finish()
        mViewBind.tvAnchorName.text = msg.receiveNickName
        mViewBind.ivHeadAvatar.loadCircleImage(msg.anchorAvatarUrl)
        mViewBind.videoPlayer.setUp(msg.videoUrl, true, "")
        mViewBind.videoPlayer.setLooping(true)
        mViewBind.videoPlayer.startPlayLogic()
        mViewBind.ivCallVideoHangUp.setOnClickListener {
            VideoInductionHelper.closeFloatView()
            finish()
        }
        mViewBind.ivCallVideoAnswer.setOnClickListener {
            // Cleared first, so the invitation's countdown reports no hang-up for an answered call.
            VideoInductionHelper.removeView()
            VideoInductionHelper.videoCall(this, msg)
            finish()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        mViewBind.videoPlayer.release()
        // This runs on every exit, including after an answer, where removeView has already been
        // called once.
        VideoInductionHelper.removeView()
        super.onDestroy()
    }

    companion object {
        private const val MSG_ITEM = "msg_item"

        /**
         * The message is put as an extra under MSG_ITEM, and initView reads it back with
         * getSerializableExtra under the same key.
         */
        fun startActivity(context: Activity, msg: MsgItemBean) {
            context.startActivity(Intent(context, FakeVideoActivity::class.java).apply {
                putExtra(MSG_ITEM, msg)
            })
        }
    }
}
