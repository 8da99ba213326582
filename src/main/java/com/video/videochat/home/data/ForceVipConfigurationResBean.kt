/*
 * A response holding the forceVip integer flag, which is zero by default.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

class ForceVipConfigurationResBean : BaseResBean() {
    var forceVip = 0
}
