package com.video.basemodel.ext

/** The EventBus event posted once the server has confirmed a payment. */
class IapResult
