/*
 * Runs the video-call requests and exposes each outcome as a LiveData of ResultState. Each public
 * method gives the base class's request helper two things: a block that calls the matching request
 * function, and the field that receives its result. Some methods also pass a loading flag. A
 * screen observes the field first and then calls the method. Each request writes only its own
 * field, so the calls share no state and can run in any order.
 */
package com.video.videochat.video.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.video.bean.HangUpReqBean
import com.video.videochat.video.bean.HangupVideoReqBean
import com.video.videochat.video.bean.VideoCallReqBean
import com.video.videochat.video.bean.VideoCallResBean
import com.video.videochat.video.bean.VideoConnectionReqBean
import com.video.videochat.video.bean.VideoConnectionResBean
import com.video.videochat.video.bean.VideoPhotoCheckReqBean
import com.video.videochat.video.bean.VideoReservingReqBean
import com.video.videochat.video.bean.VideoReservingResBean

class VideoCallViewModel : BaseViewModel() {

    //挂断
    var hangUpResult = MutableLiveData<ResultState<BaseResBean>>()

    //视频挂断
    var hangupVideoResult = MutableLiveData<ResultState<BaseResBean>>()

    //视频匹配
    var videoCallResult = MutableLiveData<ResultState<VideoCallResBean>>()

    //视频预约充值
    var videoReservingResult = MutableLiveData<ResultState<VideoReservingResBean>>()

    //视频录屏检测
    var videoPhotoCheck = MutableLiveData<ResultState<BaseResBean>>()

    //视频联通状态
    var videoConnectionResult = MutableLiveData<ResultState<VideoConnectionResBean>>()

    /**
     * Passes false for the showLoading flag explicitly, unlike videoCall and videoConnection,
     * which default it to true.
     */
    fun hangup(hangUpReqBean: HangUpReqBean) {
        request({ hangupRequest(hangUpReqBean) }, hangUpResult, false)
    }


    fun videoCall(videoCallReqBean: VideoCallReqBean, showLoading: Boolean = true) {
        request(
            { videoCallRequest(videoCallReqBean) },
            videoCallResult,
            showLoading
        )
    }

    fun videoConnection(
        videoConnectionReqBean: VideoConnectionReqBean,
        showLoading: Boolean = true
    ) {
        request({ videoConnectionRequest(videoConnectionReqBean) }, videoConnectionResult, showLoading)
    }

    /**
     * Leaves out the loading flag, so the request helper's own default applies; the result goes to
     * videoPhotoCheck, the field with the same name as this method.
     */
    fun videoPhotoCheck( videoPhotoCheckReqBean: VideoPhotoCheckReqBean){
        request({ videoPhotoCheckRequest(videoPhotoCheckReqBean) }, videoPhotoCheck)
    }


    /**
     * 视频充值
     */
    fun videoRechargeReserving(videoReservingReqBean: VideoReservingReqBean){
        request({ videoRechargeReservingRequest(videoReservingReqBean) }, videoReservingResult)
    }

    /**
     * The result goes to hangupVideoResult, which is kept apart from hangUpResult, so an observer
     * of one kind of hang-up never receives the other's outcome.
     */
    fun  hangupVideo(hangupVideoReqBean: HangupVideoReqBean){
        request({ hangupVideoRequest(hangupVideoReqBean) }, hangupVideoResult)
    }



}
