/*
 * Shows a centered floating call prompt that scales and fades in. Behind the call button it plays
 * a muted, looping preview video, or shows a blurred avatar when no video URL exists. A wave
 * pulses behind the button the whole time. bindData stores the activity and message that the close
 * and call clicks pass to mListener, so it has to run before the call button is used. closePage
 * plays a shorter reverse animation. When that ends, it hides the view, releases the player and
 * asks the listener to remove the view.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallCenterLayoutBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.scaleX
import com.video.videochat.ext.scaleY
import com.video.videochat.im.bean.MsgItemBean

class VideoCallCenterView : BaseFloatView {
    lateinit var mViewBind: ViewVideoCallCenterLayoutBinding
    constructor(context: Context) : this(context,null)
    constructor(context: Context,attr:AttributeSet?):this(context,attr,0)
    constructor(context: Context,attr:AttributeSet?,def:Int):super(context,attr,def)

    override fun initView(view: View) {
        mViewBind = ViewVideoCallCenterLayoutBinding.bind(view)
        mViewBind.ivClose.setOnClickListener {
            // The close button is disabled on the first tap, so more taps during the closing
            // animation cannot call closeView again. openPage turns it back on.
            mViewBind.ivClose.isEnabled = false
            mListener?.closeView()
        }
        //通话
        mViewBind.videoCallBtnLayout.setOnClickListener {
            // mActivity and mMsgItem are whatever the last bindData call stored.
            mListener?.videoCall(mActivity,mMsgItem)
        }
        mViewBind.videoPlayer.tag = "video_call_center_tag"
        mViewBind.videoPlayer.setPlayPosition(2)
        initWaveAnim()
    }

    //水波动画
    private fun initWaveAnim(){
        // The wave lasts 5000 ms per ring and grows from a 35dp to a 50dp radius as a filled
        // circle, slowing as it expands. It is started here in initView, so it runs from setup
        // onward and not only while the page is open.
        mViewBind.waveView.setDuration(5000)
        mViewBind.waveView.setInitialRadius(SizeUtils.dp2px(35f))
        mViewBind.waveView.setStyle(Paint.Style.FILL)
        mViewBind.waveView.setColor(ContextCompat.getColor(context,R.color.color_f05f59))
        mViewBind.waveView.setMaxRadius(SizeUtils.dp2px(50f))
        mViewBind.waveView.setInterpolator(LinearOutSlowInInterpolator())
        mViewBind.waveView.start()
    }
    override fun bindData(activity: Activity, msgItem: MsgItemBean) {
        mMsgItem = msgItem
        mActivity= activity
        // A null or empty URL both fall back to the blurred avatar, with the mask image as the
        // placeholder while it loads.
        if(msgItem.videoUrl.isNullOrEmpty()){
            mViewBind.ivVideoMask.blurImageUrl(msgItem.anchorAvatarUrl, placeHolderId = R.mipmap.icon_video_call_video_mask)
        }else{
            msgItem.videoUrl?.let {
                mViewBind.videoPlayer.setUp(it,false,null)
                mViewBind.videoPlayer.isLooping = true
                mViewBind.videoPlayer.clipToOutline = true
                // The show type and the mute flag are set on the library's shared settings and
                // manager instance, not on this player alone.
                GSYVideoType.setShowType(4)
                GSYVideoManager.instance().setNeedMute(true)
                mViewBind.videoPlayer.startPlayLogic()
            }
            // With a video present, the mask is drawn as a plain image over the playing preview.
            mViewBind.ivVideoMask.setImageResource(R.mipmap.icon_video_call_video_mask)
        }
    }

    override fun openPage() {
        // Width, height and opacity run together over 400 ms. The view grows from 60% through 80%
        // to full size while fading from invisible to opaque.
        val scaleXAnim = scaleX(this, floatArrayOf(0.6f,0.8f,1f),400)
        val scaleYAnim = scaleY(this, floatArrayOf(0.6f,0.8f,1f),400)
        val alphaAnim = alpha(this, floatArrayOf(0f,1f),400)
        mViewBind.ivClose.isEnabled = true
        playTogether(arrayOf(scaleXAnim,scaleYAnim,alphaAnim),400).start()

    }


    override fun closePage() {
        val scaleXAnim = scaleX(this, floatArrayOf(1f,0.8f,0.6f),200)
        val scaleYAnim = scaleY(this, floatArrayOf(1f,0.8f,0.6f),200)
        val alphaAnim = alpha(this, floatArrayOf(1f,0f),200)
        // Closing mirrors the opening keyframes but takes 200 ms, half the opening time.
        val animatorSet = playTogether(arrayOf(scaleXAnim,scaleYAnim,alphaAnim),200)
        animatorSet.start()
        // The listener is attached after start(). The set runs for 200 ms and ends later, so
        // onAnimationEnd still reaches this listener.
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                visibility = GONE
                // The player is released only after the view is already hidden, so the video stays
                // on screen until the fade-out ends.
                mViewBind.videoPlayer.release()
                mListener?.removeView()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
    }


    override fun getLayoutId(): Int {
        return R.layout.view_video_call_center_layout
    }
}
