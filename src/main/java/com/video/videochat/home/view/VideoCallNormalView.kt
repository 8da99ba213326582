/*
 * Shows a floating call prompt that slides down from above the screen and fades in, with the
 * anchor's avatar and nickname. While open, the call button shakes without end and the close
 * button shows a seconds countdown through onTick. Clicks go to mListener with the activity and
 * message stored by bindData. closePage stops the shake, then slides the view back up and fades it
 * out. When that ends, it hides the view and asks the listener to remove it.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallNormalLayoutBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.shake
import com.video.videochat.ext.translationY
import com.video.videochat.im.bean.MsgItemBean

class VideoCallNormalView : BaseFloatView {
    lateinit var mViewBind: ViewVideoCallNormalLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def)

    /**
     * This field is kept so closePage can stop the endless shake. It stays null until openPage
     * first runs.
     */
    private var mShake: ObjectAnimator? =null

    override fun initView(view: View) {
        mViewBind = ViewVideoCallNormalLayoutBinding.bind(view)
        mViewBind.closeLayout.setOnClickListener {
            // The close control is disabled on the first tap, so repeated taps during the exit
            // animation cannot call closeView twice. openPage enables it again.
            mViewBind.closeLayout.isEnabled = false
            mListener?.closeView()
        }
        mViewBind.ivVideoCall.setOnClickListener {
            mListener?.videoCall(mActivity,mMsgItem)
        }

    }

    override fun bindData(activity: Activity, msgItem: MsgItemBean) {
        mMsgItem = msgItem
        mActivity = activity
        mViewBind.ivAvatar.loadImage(msgItem.anchorAvatarUrl,R.mipmap.icon_round_placeholder)
        mViewBind.tvNickName.text = msgItem.receiveNickName
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder. For example, 4999 ms shows "4s" and 999 ms shows
        // "0s".
        mViewBind.tvClose.text="${millisUntilFinished/1000}s"

    }

    override fun openPage() {
        // The negated screen height starts the view a full screen above its place. For a 2000 px
        // screen, translationY goes from -2000 to 0 over 1000 ms while the alpha goes from 0 to 1.
        val screenHeight = -ScreenUtils.getScreenHeight()
        playTogether(arrayOf(alpha(this, floatArrayOf(0f, 1f),1000), translationY(this, floatArrayOf(screenHeight.toFloat(),0f),1000)),1000).start()
        mViewBind.closeLayout.isEnabled = true
        mShake = mViewBind.ivVideoCall.shake(duration = 1400)
        // Each shake lasts 1400 ms and repeats forever, so it keeps running until closePage
        // cancels it.
        mShake?.repeatCount = ObjectAnimator.INFINITE
        mShake?.start()
    }

    override fun closePage() {
        if(mShake !=null){
            // Listeners are removed before cancel, so cancelling the shake does not fire its
            // cancel or end callbacks.
            mShake?.removeAllListeners()
            mShake?.cancel()
        }
        val screenHeight = -ScreenUtils.getScreenHeight()
        // The exit reverses the entrance in 600 ms: the view moves from 0 back up by a full screen
        // height while fading out.
        val animatorSet = playTogether(arrayOf(alpha(this, floatArrayOf(1f, 0f),600), translationY(this, floatArrayOf(0f,screenHeight.toFloat()),600)),600)
        animatorSet.start()
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                animatorSet.removeAllListeners()
                animatorSet.cancel()
                // The view is hidden first and only then handed to the listener for removal.
                visibility = GONE
                mListener?.removeView()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.view_video_call_normal_layout
    }

}
