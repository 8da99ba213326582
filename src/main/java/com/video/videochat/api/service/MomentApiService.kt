/*
 * Declares the Retrofit endpoints for moments and their comments: paging, liking, deletion,
 * dislike, and publishing or deleting comments. Each method is a suspend POST that sends a
 * ReqBean-wrapped JSON body and yields an ApiResult.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.DeleteCommentReqBean
import com.video.videochat.home.data.req.IssueMomentDiscussReqBean
import com.video.videochat.home.data.req.LikeStateReqBean
import com.video.videochat.home.data.req.MomentPageReqBean
import com.video.videochat.home.data.res.CommentReqBean
import com.video.videochat.home.data.res.DynamicStoryReqBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * likeCancelLike, deleteMoment, momentDiscussPage and disLikeMoment all send LikeStateReqBean, so
 * changing that bean changes four endpoints. Paths start with a slash, so Retrofit resolves them
 * against the host of its base URL.
 */
interface MomentApiService {
    /**
     * 动态分页列表
     */
    @POST("/pXoMDV/q5BOI/8nqMJ/5wYW6Z")
    suspend fun momentPageList(@Body bean: ReqBean<MomentPageReqBean>): ApiResult<DynamicStoryReqBean>

    /**
     * 点赞
     */
    @POST("/raAv/z1r9mk/vFZxvB")
    suspend fun likeCancelLike(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<BaseResBean>

    /**
     * 删除动态
     */
    @POST("/fXHstT/tVy5w/zsGRPo/VQb1")
    suspend fun deleteMoment(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<BaseResBean>

    /**
     * 动态里的评论分页列表
     */
    @POST("/Tysh/xohJG/zCNr/7hWpl")
    suspend fun momentDiscussPage(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<CommentReqBean>

    /**
     * 不喜欢动态
     */
    @POST("/COAz/5IiSvr/Pcfag")
    suspend fun disLikeMoment(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<BaseResBean>

    /**
     * 发布动态评论
     */
    @POST("/cwtTHQ/RIDq/mW1aE9/IdrdWx")
    suspend fun issueMomentDiscuss(@Body bean: ReqBean<IssueMomentDiscussReqBean>): ApiResult<BaseResBean>

    /**
     * 评论删除
     */
    @POST("/dlm5gW/r5kWx/Aw8q/NPwEuc")
    suspend fun deleteMomentDiscussById(@Body bean: ReqBean<DeleteCommentReqBean>): ApiResult<BaseResBean>
}
