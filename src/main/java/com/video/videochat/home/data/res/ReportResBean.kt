/*
 * A response with no fields of its own, returned for a report.
 */
package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseResBean

class ReportResBean : BaseResBean()
