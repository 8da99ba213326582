/*
 * A response holding web page addresses for user level, anchor level and user bills; each one may
 * be null.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

class H5ConfigurationResBean : BaseResBean() {
    var webUrl: WebUrl? = null

    class WebUrl {
        var userLevel: String? = null
        var anchorLevel: String? = null
        var userBills: String? = null
    }
}
