/*
 * Empty request body for the business configuration call, carrying only BaseModel's fields.
 */
package com.video.videochat.model

import com.video.videochat.api.bean.BaseModel

class BusinessConfigurationReqBean : BaseModel()
