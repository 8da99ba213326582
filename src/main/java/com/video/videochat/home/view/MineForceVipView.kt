/*
 * Shows the VIP area with either vipRootLayout or forceVipRootLayout, picked by
 * VipHelper.canVipPrivileges, plus the coin balance and a free video call button. The button is
 * driven by UserConfig.vipGetFreeVideoTime, an absolute deadline in milliseconds. While that
 * deadline is in the future, a CountDownTimer shows the remaining time and keeps the button
 * disabled; once it passes, the button is enabled again. The countdown starts only when
 * VipHelper.isOpenVip() is true: from init, onAttachedToWindow, setUserInfo and
 * receiveFreeCallSuccess. It is cancelled on detach. Claim clicks go to the OnForceVipViewListener
 * set through setListener, and other clicks open activities.
 */
package com.video.videochat.home.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewMineForceVipLayoutBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.dialog.VipReceiveFreeVideoDialog
import com.video.videochat.home.listener.OnForceVipViewListener
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.log.PayAliLogHelper

class MineForceVipView @JvmOverloads constructor(private val mContext: Context, attr: AttributeSet? = null, def: Int = 0) :
    ConstraintLayout(mContext, attr, def),
    View.OnClickListener {

    private lateinit var mViewBind : ViewMineForceVipLayoutBinding

    private var mListener: OnForceVipViewListener? = null

    /**
     * 免费视频通话倒计时定时器
     */
    private var mTimer : CountDownTimer? = null

    private var mCountDownTempTime : Long = 0

    init {
        val view = inflate(mContext, R.layout.view_mine_force_vip_layout, this)
        mViewBind = ViewMineForceVipLayoutBinding.bind(view)

        mViewBind.tvDailyRewardReceive.setOnClickListener(this)
        mViewBind.tvFreeVideCallReceive.setOnClickListener(this)
        mViewBind.tvFreeVideCallReceiveTips.setOnClickListener(this)
        mViewBind.walletLayout.setOnClickListener(this)
        mViewBind.tvGetItNow.setOnClickListener(this)

        mViewBind.tvWalletCount.text = UserConfig.userCoinBalance.toString()
        mViewBind.forceVipRootLayout.setOnClickListener(this)
        mViewBind.vipLayout.setOnClickListener(this)
        refreshVipView()
        // startTimer runs here and again on attach. onDownTimer cancels any earlier timer before
        // creating a new one, so only one countdown is live.
        startTimer()
    }

    fun setListener(listener: OnForceVipViewListener) {
        this.mListener = listener
    }


    private fun startTimer() {
        if (VipHelper.isOpenVip()) {
            onDownTimer()
        }
    }

    /**
     * The countdown stops while the view is out of the window and starts again when it is back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticks from updating the views while they are off screen.
        mTimer?.cancel()
    }

    private fun onDownTimer() {
        // A stored value of 0 means no claim has been recorded, and a value at or before now means
        // the wait is over. Both cases put the button in its enabled receive state without a
        // timer. For example, a deadline 90,000 ms ahead skips this branch and starts a 90-second
        // countdown.
        if (UserConfig.vipGetFreeVideoTime == 0L || UserConfig.vipGetFreeVideoTime - System.currentTimeMillis() <= 0) {
            mCountDownTempTime = 0L
            mViewBind.tvFreeVideCallReceiveTips.visibility = GONE
            mViewBind.tvFreeVideCallReceive.text = mContext.getString(R.string.text_receive)
            mViewBind.tvFreeVideCallReceive.isEnabled = true
            mViewBind.tvFreeVideCallReceive.setBackgroundResource(R.color.color_f05f59)
        } else {
            if(mTimer != null) {
                mTimer?.cancel()
            }
            // The remaining milliseconds are recomputed from the stored deadline each time, so a
            // restart after detach resumes at the right point. Each tick value is divided by 1000
            // before formatting.
            mTimer = CountDownHelper.countDownTimer(UserConfig.vipGetFreeVideoTime - System.currentTimeMillis(), onTick = {
                mViewBind.tvFreeVideCallReceive.text = TimeUtils.getDurationConversion(it / 1000)
                if (mViewBind.tvFreeVideCallReceiveTips.visibility != VISIBLE) {
                    mViewBind.tvFreeVideCallReceiveTips.visibility = VISIBLE
                    mViewBind.tvFreeVideCallReceive.setBackgroundResource(R.drawable.shape_16_ffffff_storke)
                    mViewBind.tvFreeVideCallReceive.isEnabled = false
                }
            }, onFinish = {
                mViewBind.tvFreeVideCallReceiveTips.visibility = GONE
                mViewBind.tvFreeVideCallReceive.text = mContext.getString(R.string.text_receive)
                mViewBind.tvFreeVideCallReceive.isEnabled = true
                mViewBind.tvFreeVideCallReceive.setBackgroundResource(R.color.color_f05f59)
                mTimer?.cancel()
            })
            mTimer?.start()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_daily_reward_receive -> {
                //签到页面跳转
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.SIGN)
            }
            R.id.tv_free_vide_call_receive -> {
                mListener?.getFreeCalls()
            }
            R.id.tv_free_vide_call_receive_tips -> {
                val dialog = VipReceiveFreeVideoDialog(mContext) {
                    mListener?.getFreeCalls()
                }
                // saveTime adds this value times 1000 to a millisecond clock, so it is in seconds.
                // Integer division gives whole hours, e.g. 5400 becomes 1. freeTimesExpiredAt is
                // divided by 60 for the same tips text.
                val durationTime = AppConfigData.timeIntervalForFreeTimes / 3600
                val tipTime = AppConfigData.freeTimesExpiredAt  / 60
                dialog.setTipsText(mContext.getString(R.string.text_get_free_video_call_tips, tipTime.toString(), durationTime.toString()))
                dialog.show()
            }
            R.id.wallet_layout -> {
                PayAliLogHelper.setEventSource("coinPage_mine")
                ActivityUtils.startActivity(CoinBuyActivity::class.java)
            }

            // The button and the whole VIP layout both open the VIP tab of the same activity.
            R.id.tv_get_it_now, R.id.vip_layout -> {
                PayAliLogHelper.setEventSource("mine_click_vip")
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP)
            }
        }
    }

    /**
     * A null value hides the discount label instead of showing empty text.
     */
    fun setSave(save: String?) {
        if (save != null) {
            mViewBind.tvVipDiscount.text = save
            mViewBind.tvVipDiscount.visibility = VISIBLE
        } else {
            mViewBind.tvVipDiscount.visibility = GONE
        }
    }

    private fun refreshVipView() {
        if(VipHelper.canVipPrivileges()) {
            //是vip会员
            mViewBind.vipRootLayout.visibility = VISIBLE
            mViewBind.forceVipRootLayout.visibility = GONE
        } else {
            mViewBind.vipRootLayout.visibility = GONE
            mViewBind.forceVipRootLayout.visibility = VISIBLE
        }
    }

    fun setUserInfo(userInfoBean: UserInfoBean) {
        // After updating the expiry text and balance, the panel is re-picked and the countdown
        // restarted, since the VIP state may have changed.
        mViewBind.tvVipDate.text = mContext.getString(R.string.text_expires, TimeUtils.getTime(userInfoBean.vipExpiredAt))
        mViewBind.tvWalletCount.text = UserConfig.userCoinBalance.toString()
        refreshVipView()
        startTimer()
    }

    fun receiveFreeCallSuccess() {
        // Stores the next allowed claim time first, so the restarted timer counts down to it.
        saveTime(AppConfigData.timeIntervalForFreeTimes)
        startTimer()
    }

    /**
     * 保存免费视频拨打时间
     */
    private fun saveTime(time: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        // A new deadline is written only after the old one has passed, so a second success during
        // a running countdown does not push it further out. A non-positive interval falls back to
        // 86400 seconds: with now at 1,000,000 ms, the deadline becomes 87,400,000 ms.
        if (currentTimeMillis > UserConfig.vipGetFreeVideoTime) {
            UserConfig.vipGetFreeVideoTime = currentTimeMillis + (if (time > 0) time
            else 86400) * 1000L
        }
    }
}
