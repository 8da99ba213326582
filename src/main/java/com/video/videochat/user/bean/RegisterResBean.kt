package com.video.videochat.user.bean

/**
 * A registration answers the same session as a login.
 */
class RegisterResBean : LoginResBean()
