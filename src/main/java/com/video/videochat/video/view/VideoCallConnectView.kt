/*
 * Overlay shown while a video call is being set up, with the peer's avatar, frame and name over a
 * blurred copy of the avatar. For an incoming call it adds an answer button with a pulsing wave
 * and a shaking icon. Hang-up and answer clicks are passed to the listener. Answering first asks
 * for camera and microphone permission and stops if either is refused. setCallState moves the
 * incoming UI between waiting, connecting and connected, and cancelAnim or videoConnection stop
 * the animations once the call moves on.
 */
package com.video.videochat.video.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallConnectLayoutBinding
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.shake
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.listener.OnVideoCallConnectListener

class VideoCallConnectView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attr, def) {

    val mViewBind: ViewVideoCallConnectLayoutBinding =
        ViewVideoCallConnectLayoutBinding.bind(
            View.inflate(
                context,
                R.layout.view_video_call_connect_layout,
                this
            )
        )
    var mListener: OnVideoCallConnectListener? = null

    private val mWaveColor: Int = ContextCompat.getColor(context, R.color.color_26DB99)

    /**
     * Current shake animator for the answer icon; each startCallAnim replaces it and cancelAnim
     * cancels it.
     */
    private var mShake: ObjectAnimator? = null

    fun setListener(listener: OnVideoCallConnectListener?) {
        mListener = listener
    }

    /**
     * callState defaults to 0, which matches no VideoCallState constant. An incoming call started
     * with that default therefore starts no animation and leaves the answer layout and wave as
     * they were. Click listeners are reassigned on every call and replace earlier ones.
     */
    fun startVideoCall(
        videoCallParams: VideoCallParamsBean,
        callState: Int = 0
    ) {
        visibility = View.VISIBLE
        mViewBind.ivHeadAvatar.loadCircleImage(videoCallParams.avatarUrl)
        mViewBind.ivVideoConnectBg.blurImageUrl(videoCallParams.avatarUrl)

        // Outgoing calls hide the blurred background, the answer button and the wave, so only
        // incoming calls get the answer UI.
        if (videoCallParams.callOut) {
            mViewBind.ivVideoConnectBgContainer.visibility = View.GONE
            mViewBind.callVideoAnswerLayout.visibility = View.GONE
            mViewBind.waveView.visibility = View.GONE
        } else {
            mViewBind.ivVideoConnectBgContainer.visibility = View.VISIBLE
            setCallState(videoCallParams, callState)
        }

        videoCallParams.run {
            with(mViewBind.ivHeadAvatarFrame) {
                // A null or empty frame URL hides the frame view instead of loading nothing into
                // it.
                if (this@run.pictureFrame.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    loadImage(this@run.pictureFrame)
                    visibility = View.VISIBLE
                }
            }

            with(mViewBind.tvAnchorName) {
                // Only null hides the name; an empty nickname still shows the label with no text.
                if (this@run.nickName != null) {
                    text = this@run.nickName
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }


        mViewBind.ivCallVideoHangUp.setOnClickListener {
            mListener?.onHangUpClick()
            // The listener is told first, then the animations stop; the view stays visible until
            // videoConnection hides it.
            cancelAnim()
        }

        mViewBind.callVideoAnswerLayout.setOnClickListener {
            // Both camera and microphone must be granted before the answer is passed on.
            XXPermissions.with(context)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .interceptor(PermissionInterceptorImpl())
                .request { _, allGranted ->
                    if (!allGranted) {
                        // On refusal the listener is not told and the animations keep running, so
                        // the user can tap again.
                        return@request
                    }
                    mListener?.onAnswerVideoClick()
                    cancelAnim()
                }
        }
    }

    fun setCallState(videoCallParams: VideoCallParamsBean, callState: Int) {
        when (callState) {
            // The container is first shown and then decided by the avatar: a null avatarUrl hides
            // the blurred background even while waiting. The avatar is blurred again here although
            // startVideoCall already did it.
            VideoCallState.WAITING_RECEIVE -> {
                mViewBind.ivVideoConnectBgContainer.visibility = View.VISIBLE
                //主播的头像加载成虚拟
                with(mViewBind.ivVideoConnectBg) {
                    if (videoCallParams.avatarUrl != null) {
                        blurImageUrl(videoCallParams.avatarUrl)
                        mViewBind.ivVideoConnectBgContainer.visibility = View.VISIBLE
                    } else {
                        mViewBind.ivVideoConnectBgContainer.visibility = View.GONE
                    }
                }

                mViewBind.callVideoAnswerLayout.visibility = View.VISIBLE
                mViewBind.waveView.visibility = View.VISIBLE

                startWaveAnim()
                startCallAnim()
            }
            // CONNECTING and CONNECTED give the same result: animations stopped and all
            // incoming-call UI hidden.
            VideoCallState.CONNECTING -> {
                cancelAnim()
                mViewBind.ivVideoConnectBgContainer.visibility = View.GONE
                mViewBind.waveView.visibility = View.GONE
                mViewBind.callVideoAnswerLayout.visibility = View.GONE
            }
            VideoCallState.CONNECTED -> {
                cancelAnim()
                mViewBind.ivVideoConnectBgContainer.visibility = View.GONE
                mViewBind.waveView.visibility = View.GONE
                mViewBind.callVideoAnswerLayout.visibility = View.GONE
            }
        }
    }


    /**
     * 接听按钮动画
     */
    private fun startCallAnim() {
        // Clearing and cancelling the previous animator keeps repeated calls from stacking two
        // shakes on the same icon.
        mShake?.removeAllListeners()
        mShake?.cancel()
        mShake =
            mViewBind.ivCallVideoAnswer.shake(duration = 1400)
        mShake?.let {
            // With infinite repeat the shake ends only through cancelAnim or the next
            // startCallAnim.
            it.repeatCount = ValueAnimator.INFINITE
            it.start()
        }
    }

    private fun startWaveAnim() {
        // Each wave grows from a 32dp to a 60dp radius over 5000 ms as a filled circle in
        // mWaveColor, slowing toward the end.
        mViewBind.waveView.duration = 5000
        mViewBind.waveView.initialRadius = SizeUtils.dp2px(32f).toFloat()
        mViewBind.waveView.style = Paint.Style.FILL
        mViewBind.waveView.color = mWaveColor
        mViewBind.waveView.maxRadius = SizeUtils.dp2px(60f).toFloat()
        mViewBind.waveView.interpolator = LinearOutSlowInInterpolator()
        mViewBind.waveView.start()
    }

    /**
     * Works when nothing is running: mShake may be null, and the wave is simply told to stop.
     */
    fun cancelAnim() {
        mViewBind.waveView.stop()
        mShake?.removeAllListeners()
        mShake?.cancel()
    }

    /**
     * Used once the call is connected; it stops the animations before hiding the whole overlay.
     */
    fun videoConnection() {
        cancelAnim()
        visibility = View.GONE
    }

    /**
     * The states setCallState handles; any other value leaves the view unchanged.
     */
    object VideoCallState {
        // 等待接收
        const val WAITING_RECEIVE = 1

        // 连接中
        const val CONNECTING = 2

        // 已经连接
        const val CONNECTED = 3
    }
}
