/*
 * Rounded small window for a video call that can be dragged anywhere within its parent. It
 * inflates its own layout and exposes the texture and binding so that callers can render into it
 * and reach its mask. When the camera setting is off, it shows a dark mask over the texture.
 * videoConnect makes the window visible and moves the local camera preview onto its texture.
 */
package com.video.videochat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import com.blankj.utilcode.util.TouchUtils
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallSmallTextureLayoutBinding
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.video.bean.VideoCallSettingBean
import net.csdn.roundview.RoundFrameLayout

/**
 * 视频通话小窗口
 */
class SmallTextureView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : RoundFrameLayout(context, attr, def) {

    /**
     * Inflating with this view as root attaches the layout here. Because this initializer comes
     * before init, the binding already exists when the touch listener is set.
     */
    val mViewBind: ViewVideoCallSmallTextureLayoutBinding =
        ViewVideoCallSmallTextureLayoutBinding.bind(
            View.inflate(
                context,
                R.layout.view_video_call_small_texture_layout,
                this
            )
        )

    private var mContext = context

    /**
     * Set by setCameraMaskVisible and kept across later calls.
     */
    private var mSettingData: VideoCallSettingBean? = null

    val smallTexture: TextureView
        get() {
            return mViewBind.textureSmallView
        }

    val bindView: ViewVideoCallSmallTextureLayoutBinding
        get() {
            return mViewBind
        }

    init {
        initTouchListener()
    }

    private fun initTouchListener() {
        // 拖动小窗口
        TouchUtils.setOnTouchListener(this, object : TouchUtils.OnTouchUtilsListener() {
            // Returning true consumes the down event, which Android needs before it delivers the
            // rest of the gesture to this listener.
            override fun onDown(view: View, x: Int, y: Int, event: MotionEvent): Boolean {
                return true
            }

            override fun onMove(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                dx: Int,
                dy: Int,
                totalX: Int,
                totalY: Int,
                event: MotionEvent
            ): Boolean {
                // Each move adds only the latest delta to the current position, so x=100 with dx=5
                // becomes 105; nothing keeps the window inside its parent.
                view.x = view.x + dx
                view.y = view.y + dy
                return true
            }

            override fun onStop(
                view: View,
                direction: Int,
                x: Int,
                y: Int,
                totalX: Int,
                totalY: Int,
                vx: Int,
                vy: Int,
                event: MotionEvent
            ): Boolean {
                return true
            }
        })
    }


    /**
     * The mask is hidden when cameraOpen is true and shown otherwise, filled with a solid color
     * resource rather than an image.
     */
    fun setCameraMaskVisible(settingData: VideoCallSettingBean) {
        mSettingData = settingData
        mViewBind.ivSmallVideoMask.visibility =
            if (settingData.cameraOpen) View.GONE else View.VISIBLE
        mViewBind.ivSmallVideoMask.setImageResource(R.color.color_333333)
    }

    fun videoConnect() {
        visibility = View.VISIBLE

        // Stopping first makes the preview move onto this texture instead of staying on whatever
        // view last held it.
        VideoCallHelper.stopPreview()
        VideoCallHelper.startPreview(mViewBind.textureSmallView)
    }

}
