/*
 * Subscription response with no fields beyond those of BaseResBean.
 */
package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseResBean

class MySubscriptionResBean : BaseResBean()
