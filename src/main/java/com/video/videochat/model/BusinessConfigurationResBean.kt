/*
 * Response of the business configuration call, adding no fields beyond BaseResBean.
 */
package com.video.videochat.model

import com.video.videochat.api.bean.BaseResBean

class BusinessConfigurationResBean : BaseResBean()
