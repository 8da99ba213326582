package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel

/**
 * 首页促销中的coin信息
 */
data class CoinInfo(
    /**
     * string	是	coin图片url
     */
    @SerializedName("coinUrl")
    val coinUrl:String? = null,
    /**
     * string	是	币符号
     */
    @SerializedName("symbol")
    val symbol:String? = null,
    /**
     * int	是	币数量
     */
    @SerializedName("coinNumber")
    val coinNumber:Int? = 0,
    /**
     * string	是	币名称
     */
    @SerializedName("coinName")
    val coinName:String? = null
):BaseModel()
