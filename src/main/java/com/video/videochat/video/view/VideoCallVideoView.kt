/*
 * In-call view with a large texture and a small draggable window; it swaps which one shows the
 * local camera preview and which plays the peer's stream. A shared VideoCallSettingBean holds
 * selfLarge, cameraOpen and hangup. Swapping, playing and suspending do nothing until
 * setSettingData or cameraSwitch stores that setting. cameraSwitch turns the engine camera on or
 * off and masks whichever view shows self. pageHangs covers the peer's view with a blurred image,
 * and cancelPageSuspension restores the masks from the setting.
 */
package com.video.videochat.video.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallViewLayoutBinding
import com.video.videochat.ext.blurImageBitmap
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.bean.VideoCallSettingBean

class VideoCallVideoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attr, def) {

    val mViewBind: ViewVideoCallViewLayoutBinding =
        ViewVideoCallViewLayoutBinding.bind(View.inflate(context, R.layout.view_video_call_view_layout, this))

    var mContext: Context = context

    private var mSettingData: VideoCallSettingBean? = null

    private var mVideoCallParamsBean: VideoCallParamsBean? = null

    init {
        //点击小窗口切换大小屏
        mViewBind.textureSmallView.setOnClickListener {
            switchSizeScreen()
        }
    }

    /**
     * Flips selfLarge on the shared setting object, reapplies the masks, then previews self in the
     * view now marked as self and plays the peer (by params userId) in the other. For example,
     * selfLarge false→true puts the preview on textureLargerView and the peer on the small
     * texture. Without params, the flag and masks still change but the streams are not moved.
     */
    private fun switchSizeScreen() {
        mSettingData?.let { settingData ->
            settingData.selfLarge = !settingData.selfLarge
            cameraSwitch(settingData)
            mVideoCallParamsBean?.let {videoCallParams ->
                if (settingData.selfLarge) {
                    // The preview is stopped before it is restarted, so it moves to the new view
                    // instead of staying on the old one.
                    VideoCallHelper.stopPreview()
                    VideoCallHelper.startPreview(mViewBind.textureLargerView)

                    VideoCallHelper.startPlayingStream(videoCallParams.userId,mViewBind.textureSmallView.smallTexture)
                } else {
                    VideoCallHelper.stopPreview()
                    VideoCallHelper.startPreview(mViewBind.textureSmallView.smallTexture)
                    VideoCallHelper.startPlayingStream(videoCallParams.userId,mViewBind.textureLargerView)
                }
            }
        }
    }

    /**
     * Neither reads nor changes selfLarge; it only puts the preview on the large view.
     */
    fun startLargePreview() {
        visibility = View.VISIBLE
        VideoCallHelper.startPreview(mViewBind.textureLargerView)
    }

    fun showMineBadNetView(){
        mSettingData?.let { settingData ->
            if (settingData.selfLarge) {
            } else {
            }
        }
    }

    /**
     * Plays the peer in the view that does not show self: the small window when selfLarge is true,
     * the large view otherwise.
     */
    fun startPlayingStream(userId: String) {
        mSettingData?.let { settingData ->
            val playView: TextureView = if (settingData.selfLarge) {
                mViewBind.textureSmallView.smallTexture
            } else {
                mViewBind.textureLargerView
            }

            VideoCallHelper.startPlayingStream(userId, playView)
        }
    }

    /**
     * 视频连接
     */
    fun videoConnect() {
        mViewBind.textureSmallView.videoConnect()
    }

    /**
     * Also replaces the stored setting with the object passed in, so later swaps and suspensions
     * use it.
     */
    fun cameraSwitch(settingData: VideoCallSettingBean) {
        mSettingData = settingData
        // The mask goes on whichever view shows self: the large view when selfLarge, the small
        // window otherwise. The other view, which shows the remote stream, loses its mask.
        VideoCallHelper.mZegoEngine.enableCamera(settingData.cameraOpen)
        if (settingData.selfLarge) {
            mViewBind.textureSmallView.bindView.ivSmallVideoMask.visibility = View.GONE
            mViewBind.ivLargerMask.visibility = if (settingData.cameraOpen) View.GONE else View.VISIBLE
            mViewBind.ivLargerMask.setImageResource(R.color.color_333333)
        } else {
            mViewBind.ivLargerMask.visibility = View.GONE
            mViewBind.textureSmallView.setCameraMaskVisible(settingData)
        }
    }

    /**
     * Must run before switchSizeScreen, startPlayingStream or pageHangs have any effect.
     */
    fun setSettingData(paramsBean: VideoCallParamsBean,settingData: VideoCallSettingBean) {
        mVideoCallParamsBean = paramsBean
        mSettingData = settingData
    }

    /**
     * 页面挂起
     */
    fun pageHangs(bitmap: Bitmap?) {
        // hangup is set before the null checks, so it is recorded even when no params are stored
        // and no mask is drawn.
        mSettingData?.hangup = true

        mSettingData?.let { settingData ->
            mVideoCallParamsBean?.let { videoCallParamsBean ->
                if (settingData.selfLarge) {
                    mViewBind.textureSmallView.bindView.ivSmallVideoMask.visibility = View.VISIBLE
                    if (bitmap != null) {
                        mViewBind.textureSmallView.bindView.ivSmallVideoMask.blurImageBitmap(bitmap)
                    } else {
                        mViewBind.textureSmallView.bindView.ivSmallVideoMask.blurImageUrl(videoCallParamsBean.avatarUrl)
                    }
                } else {
                    mViewBind.ivLargerMask.visibility = View.VISIBLE
                    if (bitmap != null) {
                        mViewBind.ivLargerMask.blurImageBitmap(bitmap)
                    } else {
                        mViewBind.ivLargerMask.blurImageUrl(videoCallParamsBean.avatarUrl)
                    }
                }
            }
        }

    }

    /**
     * Clears hangup on the stored setting before cameraSwitch stores the passed one. cameraSwitch
     * then recomputes both masks, which removes the blur from the peer's view.
     */
    fun cancelPageSuspension(settingData: VideoCallSettingBean) {
        mSettingData?.hangup = false
        cameraSwitch(settingData)
    }
}
