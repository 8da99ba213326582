/*
 * Cover response adding no fields beyond BaseResBean.
 */
package com.video.videochat.user.bean

import com.video.videochat.api.bean.BaseResBean

class UserCoverResBean : BaseResBean()
