/*
 * Describes a product list response that Gson reads from JSON, matching each field to the key
 * named in its @SerializedName. Product implements Serializable, so a single product can be passed
 * as a whole object.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseModel
import java.io.Serializable

/**
 * The list comes from the productList key, and each of its JSON objects becomes one Product.
 */
class GoodsResBean(@SerializedName("productList") val productList: List<Product>) : BaseModel() {

    data class Product(
            @SerializedName("id") var id: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("picture") val picture: String? = null,
            @SerializedName("price") var price: Int = 0,
            @SerializedName("defaultType") val defaultType: Int? = null,
            @SerializedName("defaultTypeRule") val defaultTypeRule : Double?=0.0,
            @SerializedName("productType") val productType : Int?=0,
            @SerializedName("productSort") val productSort : Int?=0,
            @SerializedName("platformProductId") var platformProductId: String? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("productSubType") val productSubType: Int? = 0,
            @SerializedName("presentedGold") var presentedGold: Int? = 0,
            @SerializedName("totalProduct") val totalProduct: Double? = 0.0,
            @SerializedName("presentGoldEveryDay") val presentGoldEveryDay: Int? = 0,
            @SerializedName("amount") val amount: Int = 0,
            @SerializedName("activityType") val activityType: Int? = 0,
            @SerializedName("available") val available: Double? = 0.0,
            @SerializedName("originalAmount") val originalAmount: Int? = 0,
            @SerializedName("save") val save: String? = null,
            var vipSelector: Boolean? = false,
            @SerializedName("showLabel") var showLabel: Int? = 0,

            ): Serializable
}
