/*
 * Fetches pages of moments and sends praise, delete and dislike requests, each with its own
 * ResultState LiveData target. loadData resets mDynamicList and requests a page. The caller then
 * passes the response to parseDynamicList. That method maps each record that has a moment to a
 * DynamicStoryWrapper whose type depends on momentType, then posts the list. parseDynamicList must
 * follow loadData, because mDynamicList is lateinit.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.PhotoInfoBean
import com.video.videochat.home.data.req.MomentPageReqBean
import com.video.videochat.home.data.res.DynamicStoryReqBean

/**
 * @描述： 动态列表ViewModel
 *
 */

class DynamicStoryViewModel : BaseViewModel() {

    var mDynamicListReqLiveData = MutableLiveData<ResultState<DynamicStoryReqBean>>()


    private lateinit var mDynamicList: MutableList<DynamicStoryWrapper>

    var mDynamicListLiveData = MutableLiveData<List<DynamicStoryWrapper>>()

    var mPraiseLiveData = MutableLiveData<ResultState<BaseResBean>>()

    var mDeleteMomentLiveData = MutableLiveData<ResultState<BaseResBean>>()

    var mDislikeMomentLiveData = MutableLiveData<ResultState<BaseResBean>>()

    fun loadData(index: Int, someoneId: String? = null, topicId: String? = null) {

        // A new list for each load, so the posted result holds only the rows from the page just
        // parsed.
        mDynamicList = mutableListOf()

        val reqBean = MomentPageReqBean(someoneId, topicId, index)

        request(
            { loadDataRequest(reqBean) },
            mDynamicListReqLiveData,
            showLoading = false
        )
    }


    fun praiseMoment(momentId: String) {
        request(
            { praiseMomentRequest(momentId) },
            mPraiseLiveData,
            showLoading = false
        )
    }

    fun deleteMoment(momentId: String) {
        request(
            { deleteMomentRequest(momentId) },
            mDeleteMomentLiveData,
            showLoading = true
        )
    }

    fun disLikeMoment(momentId: String) {
        // No showLoading argument is passed here, so the default of request applies.
        request(
            { disLikeMomentRequest(momentId) },
            mDislikeMomentLiveData
        )
    }

    fun parseDynamicList(data: DynamicStoryReqBean?) {
        if (data != null) {
            if (data.records.isNotEmpty()) {
                data.records.forEach { dyBean ->
                    dyBean.moment?.let {
                        when (it.momentType) {
                            // momentType 1, 2 and 3 map to wrapper types 3, 2 and 1 respectively.
                            1 -> {
                                mDynamicList.add(DynamicStoryWrapper(dyBean, 3))
                            }

                            2 -> {   //图片，最多保留 9 张
                                if (it.momentMediaUrl?.isNotEmpty() == true) {
                                    // Example: 12 image URLs are cut to the first 9 by reassigning
                                    // momentMediaUrl on the record itself, which is the object the
                                    // wrapper then holds.
                                    if (it.momentMediaUrl!!.size > 9) {
                                        it.momentMediaUrl = it.momentMediaUrl!!.take(9) as MutableList<PhotoInfoBean>
                                    }
                                }
                                mDynamicList.add(DynamicStoryWrapper(dyBean, 2))
                            }

                            3 -> {
                                mDynamicList.add(DynamicStoryWrapper(dyBean, 1))
                            }
                        }
                    }
                }
                mDynamicListLiveData.postValue(mDynamicList)
            } else {
                // A response with no records, or a null response, posts a fresh empty list rather
                // than mDynamicList.
                mDynamicListLiveData.postValue(ArrayList())
            }
        } else {
            mDynamicListLiveData.postValue(ArrayList())
        }

    }
}
