package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

/**
 * A page of moments (a result, despite its name).
 */
class DynamicStoryReqBean : BaseResBean() {
    var records: List<DynamicStoryListBean> = ArrayList()
}
