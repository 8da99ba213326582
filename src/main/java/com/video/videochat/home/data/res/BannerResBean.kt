/*
 * A response carrying a list of banners, which is null when absent.
 */
package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.BannerInfo

class BannerResBean : BaseResBean() {
    var records: List<BannerInfo>? = null
}
