/*
 * Offers a free video call that unlocks at the time stored in UserConfig.vipGetFreeVideoTime. Each
 * show starts a countdown on the receive button and each dismiss cancels it. While counting, the
 * button is disabled and shows the remaining time; once the time has passed, it is enabled and
 * labelled as receive. Tapping it runs the optional callback and closes the dialog.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogVipReceiveFreeVideoBinding
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils

/****
 * 免费视频通话提示
 * @param callback 回调
 * */
class VipReceiveFreeVideoDialog(mContext: Context, var callback: (() -> Unit)? = null) :
    BaseDialog(mContext) {


    lateinit var mViewBind: DialogVipReceiveFreeVideoBinding


    override fun initView() {
        mViewBind = DialogVipReceiveFreeVideoBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        // The tips text is formatted with a fixed 60 until setTipsText replaces it.
        setTipsText(mContext.getString(R.string.text_receive_free_video_call, "60"))
        bindListener()
    }

    fun setTipsText(text: String) {
        mViewBind.tvFreeCallTime.text = text
    }

    private fun bindListener() {
        // A disabled view does not deliver clicks, so the callback can only run after the
        // countdown has ended.
        mViewBind.tvReceiveFreeVideo.setOnClickListener {
            this@VipReceiveFreeVideoDialog.callback?.invoke()
            this@VipReceiveFreeVideoDialog.dismiss()
        }
    }

    override fun show() {
        super.show()
        onDownTimer()
    }

    /**
     * The countdown stops with the dialog; the next show starts it again.
     */
    override fun dismiss() {
        mTimer?.cancel()
        super.dismiss()
    }

    private var mTimer: CountDownTimer? = null

    private fun onDownTimer() {
        // Cancelling first keeps a second show from running two timers on the same button.
        mTimer?.cancel()
        val countDownValue = (UserConfig.vipGetFreeVideoTime - System.currentTimeMillis())
        if (countDownValue <= 0) {
            mViewBind.tvReceiveFreeVideo.isEnabled = true
            mViewBind.tvReceiveFreeVideo.setText(R.string.text_receive)
            mViewBind.tvReceiveFreeVideo.isSelected = true
            return
        }
        // Each tick passes the remaining milliseconds, which are divided by 1000 before
        // formatting, so 90500 ms shows as 90 seconds.
        mTimer = CountDownHelper.countDownTimer(countDownValue, onTick = { l ->
            mViewBind.tvReceiveFreeVideo.isSelected = false
            mViewBind.tvReceiveFreeVideo.isEnabled = false
            mViewBind.tvReceiveFreeVideo.text = TimeUtils.getDurationConversion(l.div(1000))
        }, onFinish = {
            mViewBind.tvReceiveFreeVideo.isEnabled = true
            mViewBind.tvReceiveFreeVideo.setText(R.string.text_receive)
            mViewBind.tvReceiveFreeVideo.isSelected = true
            mTimer?.cancel()
        })
        mTimer?.start()

    }


    override fun gravity(): Int {
        return CENTER_FULL_WIDTH
    }


}
