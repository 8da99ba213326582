/*
 * Exposes three server calls for the follow list screen. Each wraps its request body in ReqBean
 * and posts its outcome as a ResultState to its own LiveData, which the screen observes. Only the
 * list load passes false as request's third argument; follow and unfollow use request's default
 * for it.
 */
package com.video.videochat.user.vm

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.user.bean.FollowListReqBean
import com.video.videochat.user.bean.FollowListResBean
import com.video.videochat.user.bean.FollowReqBean
import com.video.videochat.user.bean.UnFollowReqBean

class FollowListViewModel : BaseViewModel() {

    var followListResult = MutableLiveData<ResultState<FollowListResBean>>()

    var followUserResult = MutableLiveData<ResultState<BaseResBean>>()

    var unFollowUserResult = MutableLiveData<ResultState<BaseResBean>>()

    fun getList(req: FollowListReqBean) {
        request({ apiService.getFollowList(ReqBean(req)) }, followListResult, false)
    }

    /**
     * Follow and unfollow report to separate LiveData, so an observer can tell which action a
     * BaseResBean answers.
     */
    fun followUser(userId: String) {
        request({ apiService.followUser(ReqBean(FollowReqBean(userId))) }, followUserResult)
    }

    fun unFollowUser(userId: String) {
        request({ apiService.unFollowUser(ReqBean(UnFollowReqBean(userId))) }, unFollowUserResult)
    }
}
