/*
 * Each heart or skip tap clears the last match, shows the loading layout and asks
 * VideoMatchingViewModel for a new anchor. The observer on videoMatchingResult then either fills
 * the info layout and keeps the anchor in mMatched, or hides the loading layout and toasts the
 * error. The follow button reads mMatched, so it acts only on an anchor whose result has already
 * arrived.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.View
import com.video.basemodel.ext.parseState
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.ViewVideoMatchingViewBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.VideoMatchingSuccessActivity
import com.video.videochat.home.data.res.VideoMatchingResBean
import com.video.videochat.home.viewmodel.VideoMatchingViewModel

/**
 * The video matching tab: the heart matches an available anchor, skip matches another, and liking
 * her opens the matching success screen, which calls her.
 */
class VideoMatchingFragment : BaseFragment<VideoMatchingViewModel, ViewVideoMatchingViewBinding>() {

    /**
     * Null before the first result and again while each new match loads, so a follow tap in that
     * time is ignored.
     */
    private var mMatched: VideoMatchingResBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.userInfoLayout.visibility = View.GONE
        mViewBind.userInfoLoadingLayout.visibility = View.GONE
        mViewBind.ivVideoMatchingHeart.setOnClickListener { startMatching() }
        mViewBind.tvSkip.setOnClickListener { startMatching() }
        mViewBind.ivFollowBtn.setOnClickListener {
            mMatched?.let { VideoMatchingSuccessActivity.startActivity(mActivity, it) }
        }
    }

    override fun createObserver() {
        mViewModel.videoMatchingResult.observe(viewLifecycleOwner) {
            parseState(it, { anchor ->
                mMatched = anchor
                mViewBind.userInfoLoadingLayout.visibility = View.GONE
                mViewBind.userInfoLayout.visibility = View.VISIBLE
                mViewBind.tvNickName.text = anchor.nickname
                mViewBind.ivAnchorAvatar.loadCircleImage(anchor.avatarUrl)
            }, { error ->
                mViewBind.userInfoLoadingLayout.visibility = View.GONE
                // The info layout stays hidden, as startMatching hid it, so a failed match shows
                // neither the old anchor nor a new one.
                showToast(error.errorMsg)
            })
        }
    }

    private fun startMatching() {
        mMatched = null
        mViewBind.userInfoLayout.visibility = View.GONE
        mViewBind.userInfoLoadingLayout.visibility = View.VISIBLE
        mViewModel.videoMatching()
    }
}
