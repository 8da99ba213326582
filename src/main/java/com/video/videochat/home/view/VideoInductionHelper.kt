/*
 * Shows a timed incoming-call prompt for a message, either as a floating view over the foreground
 * activity or as a full fake-video screen, and can turn that message into a real call. The held
 * message is the guard: while it is non-null, further show requests are ignored. A countdown ends
 * each prompt by calling closeFloatView. Only removeView clears the guard, so a closed prompt
 * still blocks new ones until removeView runs.
 */
package com.video.videochat.home.view

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.video.videochat.AppLifecycle
import com.video.videochat.ext.notDestroy
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.FakeVideoActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry

object VideoInductionHelper: IViewListener {

    /**
     * Receives the sender id of the held message when a prompt closes.
     */
    private var mCallback: ((userId: String) -> Unit)? = null

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Non-null means a prompt is active.
     */
    @Volatile
    private var mNotificationMsg: MsgItemBean? = null

    override fun videoCall(context: Activity, msgItem: MsgItemBean?) {
        // A null message starts no call.
        msgItem ?: return
        // The call starts from the current foreground activity, not from the context argument.
        val activity = AppLifecycle.getActivity()
        if (activity != null && !activity.isFinishing) {
            val callModel = VideoDialEntry.getVideoCallModel(msgItem, true)
            // The two lambdas open CoinVipGiftActivity on the coin page and on the VIP page
            // respectively.
            VideoDialEntry.startCall(activity, callModel, {
                onCoinShow(activity)
            }, {
                onVipShow(activity)
            }, VideoCallScene.SYSTEM_MASS_SENDING, true)
        }
    }

    fun onVipShow(context: Context) {
        CoinVipGiftActivity.startActivity(context, CoinVipGiftType.VIP)
    }

    fun onCoinShow(context: Context) {
        CoinVipGiftActivity.startActivity(context, CoinVipGiftType.COIN)
    }

    override fun removeView() {
        mNotificationMsg = null
        FloatingView.remove()
    }

    override fun closeView() {
        closeFloatView()
    }

    /**
     * 展示浮窗
     */
    fun showNotification(context: Activity, msg: MsgItemBean, type: Int) {
        if (mNotificationMsg == null) {
            FloatingView.add(context, type)
            if (notDestroy(AppLifecycle.getActivity())) {
                // The guard is set only after attaching succeeds, so a destroyed activity leaves
                // later prompts allowed.
                AppLifecycle.getActivity()?.let { activity ->
                    FloatingView.attach(activity)
                    FloatingView.view?.bindData(context, msg)
                    FloatingView.listener(this@VideoInductionHelper)
                    FloatingView.openPage()

                    // closes the floating view once the countdown runs out
                    mCountDownTimer = CountDownHelper.countDownTimer(
                        FloatingView.FLOAT_VIEW_SHOW_TIME * 1000L,
                        { closeFloatView() },
                        { FloatingView.view?.onTick(it) }
                    )
                    mCountDownTimer?.start()
                    mNotificationMsg = msg
                }
            }
        }
    }

    /**
     * 展示假视频
     */
    fun showFakeVideo(context: Activity, msg: MsgItemBean) {
        if (mNotificationMsg == null) {
            FakeVideoActivity.startActivity(context,msg)
            // There is no tick handler here because no floating view shows the remaining time.
            mCountDownTimer = CountDownHelper.countDownTimer(
                FloatingView.FLOAT_VIEW_SHOW_TIME * 1000L, { closeFloatView() }
            )
            mCountDownTimer?.start()
            mNotificationMsg = msg
        }
    }

    fun closeFloatView() {
        mCountDownTimer?.cancel()
        mNotificationMsg?.let {
            // The callback fires only if a message is held and its senderId is non-null.
            it.senderId?.let { senderId -> mCallback?.invoke(senderId) }
        }
        FloatingView.closePage()
    }

    /**
     * Calling this with no argument removes the callback.
     */
    fun setListener(callback: ((userId: String) -> Unit)? = null) {
        this.mCallback = callback
    }
}
