package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.res.BannerResBean

//Banner
val bannerListObserver = { it: BannerResBean ->
    UserConfig.bannerList = it.toJson()
}
