/*
 * setData keeps the offer and fixes its end time in wall-clock milliseconds the first time that
 * bean object arrives. It then shows the picture, coin count and price, with a CountDownTimer over
 * the time left, while the picture rocks. When the timer finishes it calls setData(null), which
 * hides the view and stops the rocking. A tap builds a GoodsResBean.Product from the current offer
 * for the listener. Detaching stops the timer and the animation, and the next setData restarts
 * them from the stored end time.
 */
package com.video.videochat.home.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils

/**
 * The home screen's time-limited coin offer: its picture, coins, price and the time left. A tap
 * hands the offer's product to the listener; no offer (null) or the end of its time hides it.
 */
class CoinPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val mPicture: ImageView
    private val mCoinNum: TextView
    private val mPrice: TextView
    private val mCountdown: TextView
    private var mListener: OnCoinPromotionPayListener? = null
    private var mData: CoinPromotionInfoResBean? = null
    /**
     * The bean whose end time mEndAt holds; it is compared by identity, not equality.
     */
    private var mCounted: CoinPromotionInfoResBean? = null
    private var mEndAt = 0L
    private var mTimer: CountDownTimer? = null
    private var mAnim: ObjectAnimator? = null

    init {
        View.inflate(context, R.layout.view_coin_promotion, this)
        mPicture = findViewById(R.id.iv_coin_promotion)
        mCoinNum = findViewById(R.id.tv_promotion_coin_num)
        mPrice = findViewById(R.id.tv_real_price)
        mCountdown = findViewById(R.id.tv_countdown)
        visibility = GONE
        setOnClickListener {
            // Only an offer that is showing can be bought, because mData is cleared when the offer
            // expires or is hidden.
            mData?.let { bean ->
                mListener?.onCoinPromotionPayListener(
                    GoodsResBean.Product(
                        id = bean.productId,
                        platformProductId = bean.platformProductId,
                        productType = bean.productType,
                        price = bean.nowPrice?.toIntOrNull() ?: 0,
                        amount = bean.coinInfo?.coinNumber ?: 0
                    )
                )
            }
        }
    }

    fun setOnCoinPromotionPayListener(l: OnCoinPromotionPayListener) {
        mListener = l
    }

    /**
     * Shows the offer until its [CoinPromotionInfoResBean.countDown] seconds, counted from when
     * this offer first came, are over; null hides it (the offer's time keeps running).
     */
    fun setData(bean: CoinPromotionInfoResBean?) {
        // Stops any earlier timer, so two timers never tick or finish at the same time.
        mTimer?.cancel()
        mData = bean
        // Only a new bean object resets the clock. With countDown 300 set at 0 s, hidden at 100 s
        // and set again at 200 s, left is 100 s, not 300 s. A null countDown puts the end time at
        // now, so the offer is hidden at once.
        if (bean != null && bean !== mCounted) {
            mCounted = bean
            mEndAt = System.currentTimeMillis() + (bean.countDown ?: 0L) * 1000
        }
        val left = mEndAt - System.currentTimeMillis()
        // A non-null offer whose time has run out is hidden as well, and mData is cleared so taps
        // stop buying it.
        if (bean == null || left <= 0) {
            mData = null
            cancelAnim()
            visibility = GONE
            return
        }
        visibility = VISIBLE
        mPicture.loadImage(bean.entranceUrl, R.mipmap.icon_coin_gift_pack)
        mCoinNum.text = (bean.coinInfo?.coinNumber ?: 0).toString()
        mPrice.text = AppUtil.getShowPrice(bean.nowPrice?.toIntOrNull() ?: 0)
        // Ticks show whole seconds left; on finish, setData(null) runs the hiding branch above.
        mTimer = CountDownHelper.countDownTimer(left, onFinish = {
            setData(null)
        }, onTick = {
            mCountdown.text = TimeUtils.getDurationConversion(it / 1000)
        }).start()
        onStartAnim()
    }

    /** A gentle pulse while the offer shows. */
    fun onStartAnim() {
        // The guard keeps repeated calls from stacking animators on the same picture, and it keeps
        // an expired offer from rocking.
        if (mData == null || mAnim?.isRunning == true) return
        mAnim = ObjectAnimator.ofFloat(mPicture, View.ROTATION, 0f, -8f, 8f, 0f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun cancelAnim() {
        mAnim?.cancel()
        mAnim = null
        mPicture.rotation = 0f
    }

    override fun onDetachedFromWindow() {
        mTimer?.cancel()
        cancelAnim()
        super.onDetachedFromWindow()
    }
}
