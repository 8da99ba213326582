/*
 * A response listing a user's profile photos, which is null when absent.
 */
package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.home.data.UserPicModel

class UserPhotoResBean : BaseResBean() {
    var photos: List<UserPicModel>? = null
}
