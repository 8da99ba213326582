package com.video.videochat.constants

object AppConstant {

    /** The IM account of customer service. */
    const val SERVICE_ID = "10000"

    /** The IM account that sends notices. */
    const val NOTICE_ID = "9999"

    const val AWS_BUCKET_NAME = "videochat-media"
}
