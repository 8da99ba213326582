/*
 * Loads a paged anchor list and turns the response into AnchorListWrapper rows for the UI. refresh
 * sets the page index, starts a new mAnchorDataList and sends the request. The caller then hands
 * the response to parseAnchorShowData or parseAnchorFreezeListData. Both append rows to that
 * shared list and post it. Because the list is lateinit, a parse method must run only after
 * refresh, and parsing again without a refresh keeps appending to the same list.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.UserInfoAggregatedResBean
import com.video.videochat.home.data.req.AnchorListReqBean

class AnchorShowListViewModel : BaseViewModel() {

    /**
     * Page index from the last refresh; page 0 is the only page that gets header or special rows
     * in either parse method.
     */
    var mPageIndex = 0
    var mCountryCode: String? = null
    private lateinit var mAnchorDataList: MutableList<AnchorListWrapper>

    companion object {
        private const val BANNER_MAX_SIZE = 5
    }

    var mUserInfoAggregatedLiveDate = MutableLiveData<ResultState<UserInfoAggregatedResBean>>()

    var mAnchorListLiveDate = MutableLiveData<List<AnchorListWrapper>>()

    var mAnchorFreezeListLiveDate = MutableLiveData<List<AnchorListWrapper>>()

    fun refresh(index: Int, listType: Int, countryCode: String? = null) {
        mPageIndex = index
        mAnchorDataList = mutableListOf()
        getAnchorList(listType, countryCode)
    }

    private fun getAnchorList(listType: Int, countryCode: String?) {
        // Kept so the parse step can tell whether a country filter was used for this load.
        mCountryCode = countryCode
        //审核状态为 1 时固定请求列表类型 2
        val newListType = if (UserConfig.approvalState == 1) 2 else listType
        val params = AnchorListReqBean(mPageIndex, newListType, countryCode)
        request({ anchorListRequest(params) }, mUserInfoAggregatedLiveDate)
    }

    /**
     * @param data 接口返回数据
     * @param contentType 当前内容类型
     *
     * 将数据包装为 AnchorListWrapper 并通过 LiveData 发给 UI 层
     */
    fun parseAnchorShowData(data: UserInfoAggregatedResBean?, contentType: Int) {
        if (data != null) {
            // Country rows are added only on the first page of a country-filtered load; if no
            // country results come back, one type 5 row is inserted at index 0 instead.
            if (!mCountryCode.isNullOrEmpty() && mPageIndex == 0) {
                if (data.anchorListCountry.isNotEmpty()) {
                    data.anchorListCountry.forEach {
                        mAnchorDataList.add(AnchorListWrapper(it, null, null, null, null, 1))
                    }
                } else {
                    mAnchorDataList.add(0, AnchorListWrapper(null, null, null, null, null, 5))
                }
            }
            if (data.anchorList.isNotEmpty()) {
                if (!mCountryCode.isNullOrEmpty() && mPageIndex == 0) {
                    // On that same first filtered page, a type 4 row follows the country rows,
                    // before the general anchorList rows.
                    mAnchorDataList.add(AnchorListWrapper(null, null, null, null, null, 4))
                } else if (contentType == 5 && mPageIndex == 0 && data.anchorList.size >= 5) {
                    //BannerList 展示前 BANNER_MAX_SIZE = 5 条
                    val bannerList = data.anchorList.subList(0, BANNER_MAX_SIZE)
                    //剩下的为列表数据
                    data.anchorList = data.anchorList.subList(BANNER_MAX_SIZE, data.anchorList.size)
                    // Example: 12 anchors on page 0 with contentType 5 give one type 2 row holding
                    // the first 5, then a type 3 row, then 7 type 1 rows. The size >= 5 check
                    // keeps the subList bounds valid.
                    mAnchorDataList.add(AnchorListWrapper(null, bannerList, null, null, null, 2))
                    mAnchorDataList.add(AnchorListWrapper(null, null, null, null, null, 3))
                }

                data.anchorList.forEach {
                    mAnchorDataList.add(AnchorListWrapper(it, null, null, null, null, 1))
                }

                // Posts the same list object that later parses keep appending to, not a snapshot
                // of it.
                mAnchorListLiveDate.postValue(mAnchorDataList)
            } else {
                // An empty anchorList posts an empty list, even if country rows were already added
                // to mAnchorDataList above.
                mAnchorListLiveDate.postValue(ArrayList())
            }
        } else {
            mAnchorListLiveDate.postValue(ArrayList())
        }
    }

    fun parseAnchorFreezeListData(data: UserInfoAggregatedResBean?) {
        if (data != null) {
            if (data.anchorList.isNotEmpty()) {
                if (mPageIndex == 0) {
                    // Rows of type 6 and 7 lead only the first page; later pages append anchor
                    // rows only.
                    mAnchorDataList.add(AnchorListWrapper(null, null, null, null, null, 6))
                    mAnchorDataList.add(AnchorListWrapper(null, null, null, null, null, 7))
                }

                data.anchorList.forEach {
                    mAnchorDataList.add(AnchorListWrapper(it, null, null, null, null, 1))
                }
                mAnchorFreezeListLiveDate.postValue(mAnchorDataList)
            } else {
                mAnchorFreezeListLiveDate.postValue(ArrayList())
            }
        } else {
            mAnchorFreezeListLiveDate.postValue(ArrayList())
        }
    }
}
