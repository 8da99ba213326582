/*
 * Session after login; strings default to empty rather than null, and RegisterResBean inherits
 * every field.
 */
package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseResBean

/**
 * The session of a logged-in user.
 */
open class LoginResBean : BaseResBean() {
    var token: String = ""
    var userId: String = ""
    var avatarUrl: String = ""
    var nick: String = ""
    var imToken: String = ""
    var sex = 0
    var accountType = 0
    var onOffDoNotDisturb = 0
}
