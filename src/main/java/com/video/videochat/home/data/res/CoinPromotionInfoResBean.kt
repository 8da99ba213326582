package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * 获取首页促销信息返回参数
 */
data class CoinPromotionInfoResBean(
    /**
     * string	是	入口地址
     */
    @SerializedName("entranceUrl")
    val entranceUrl:String? = null,
    /**
     * long	是	倒计时剩余时间
     */
    @SerializedName("countDown")
    val countDown:Long? = 0L,
    /**
     * string	是	标签文案
     */
    @SerializedName("tag")
    val tag:String? = null,
    /**
     * object	是	coin信息
     */
    @SerializedName("coinInfo")
    val coinInfo:CoinInfo? = null,
    /**
     * string	是	原价
     */
    @SerializedName("price")
    val price:String? = null,
    /**
     * int	是	是否显示删除线
     */
    @SerializedName("deleteLine")
    val deleteLine:Int? = null,
    /**
     * string	是	折后价格
     */
    @SerializedName("nowPrice")
    val nowPrice:String? = null,
    /**
     * string	是	按钮文案
     */
    @SerializedName("button")
    val button:String? = null,
    /**
     * string	是	视频链接
     */
    @SerializedName("videoUrl")
    val videoUrl:String? = null,
    /**
     * string	是	商品id
     */
    @SerializedName("productId")
    val productId:String? = null,
    /**
     * int	是	商品类型
     */
    @SerializedName("productType")
    val productType:Int? = null,
    /**
     * string	是	平台商品id
     */
    @SerializedName("platformProductId")
    val platformProductId:String? = null
):BaseResBean()
