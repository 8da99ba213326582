package com.video.videochat.home.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.VipReceiveFreeVideoDialog
import com.video.videochat.util.VipHelper

/**
 * The floating "receive a free video call" entry of VIP users. A tap opens the receive dialog,
 * whose button calls the receive listener once the next free call is due.
 */
class VipGetFreeVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mIcon: ImageView
    private var mListener: (() -> Unit)? = null
    private var mAnim: ObjectAnimator? = null
    private var mTimeIntervalForFreeTimes = 0
    private var mFreeTimesExpiredAt = 0

    init {
        View.inflate(context, R.layout.view_vip_get_free_video, this)
        mIcon = findViewById(R.id.iv_free_video)
        visibility = GONE
        setOnClickListener {
            val dialog = VipReceiveFreeVideoDialog(context) { mListener?.invoke() }
            dialog.setTipsText(
                context.getString(
                    R.string.text_get_free_video_call_tips,
                    (mFreeTimesExpiredAt / 60).toString(),
                    (mTimeIntervalForFreeTimes / 3600).toString()
                )
            )
            dialog.show()
        }
    }

    fun setReceiveFreeCallListener(cb: () -> Unit) {
        mListener = cb
    }

    /** Seconds between two free calls, and seconds a received free call stays valid. */
    fun setData(timeIntervalForFreeTimes: Int, freeTimesExpiredAt: Int) {
        mTimeIntervalForFreeTimes = timeIntervalForFreeTimes
        mFreeTimesExpiredAt = freeTimesExpiredAt
    }

    /** The next free call is due one interval (a day when none is set) after this one, as on the Mine page. */
    fun receiveFreeCallSuccess() {
        val now = System.currentTimeMillis()
        if (now > UserConfig.vipGetFreeVideoTime) {
            UserConfig.vipGetFreeVideoTime =
                now + (if (mTimeIntervalForFreeTimes > 0) mTimeIntervalForFreeTimes else 86400) * 1000L
        }
    }

    /** Shows the entry to VIP users only, swinging while it shows. */
    fun startAnim() {
        visibility = if (VipHelper.isOpenVip()) VISIBLE else GONE
        if (visibility != VISIBLE || mAnim?.isRunning == true) return
        mAnim = ObjectAnimator.ofFloat(mIcon, View.TRANSLATION_Y, 0f, -12f, 0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun cancelAnim() {
        mAnim?.cancel()
        mAnim = null
        mIcon.translationY = 0f
    }

    override fun onDetachedFromWindow() {
        cancelAnim()
        super.onDetachedFromWindow()
    }
}
