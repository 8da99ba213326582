/*
 * Holds one user's profile and account state as Gson reads it from JSON, with each property tied
 * to its JSON key by @SerializedName. It extends BaseResBean and implements Serializable, so it
 * can go through Java serialization. Most flags and counters are Ints or Strings rather than
 * Booleans. The follow flag isFocusOn is also reachable through extra accessors, which carry JVM
 * names chosen to avoid signature clashes.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean
import java.io.Serializable

class UserInfoBean : BaseResBean(), Serializable {
    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    @SerializedName("uploadAvatarUrl")
    var uploadAvatarUrl: String? = null


    @SerializedName("pendingAvatarUrl")
    var pendingAvatarUrl: String? = null

    @SerializedName("hasAvatarUrl")
    var hasAvatarUrl = 0

    /**
     * Every property has an initializer, so the class has a no-arg constructor that Gson can use.
     * Keys missing from the JSON keep these defaults, such as "" here and "20" for age. An
     * explicit JSON null overwrites them.
     */
    @SerializedName("isVipRequired")
    var isVipRequired: String? = ""

    @SerializedName("age")
    var age: String? = "20"

    @SerializedName("nickname")
    var nickname: String? = null


    @SerializedName("pendingNike")
    var pendingNike: String? = null

    @SerializedName("pendingSignature")
    var pendingSignature: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("price")
    var price: Int = 0

    @SerializedName("voicePrice")
    var voicePrice: Int = 0

    @SerializedName("isVip")
    var isVip = 0

    @SerializedName("vipExpiredAt")
    var vipExpiredAt = 0L

    @SerializedName("vipExpiredDate")
    var vipExpiredDate: String? = null

    @SerializedName("goldNumber")
    var goldNumber = 0

    @SerializedName("initiativeCall")
    var initiativeCall: Int = 0

    @SerializedName("freeVideoTimes")
    var freeVideoTimes: Int = 0

    @SerializedName("pushFlowFlag")
    var pushFlowFlag: String? = null

    @SerializedName("systemPushFlowFlag")
    var systemPushFlowFlag: String? = null

    @SerializedName("isPay")
    var isPay = 0

    /**
     * The JSON key is capitalised while the property is not, and Gson matches key names
     * case-sensitively, so this annotation is what binds them.
     */
    @SerializedName("Role")
    var role: String? = null

    @SerializedName("isOpenTranslate")
    var isOpenTranslate = 0

    @SerializedName("inBlacklist")
    var inBlacklist: Int = 0

    @SerializedName("onlineState")
    var onlineState = 0

    @SerializedName("evaruateSum")
    var evaruateSum: Int = 0

    @SerializedName("evaruateCount")
    var evaruateCount: Int = 0

    @SerializedName("friendsCount")
    var friendsCount: String? = null

    @SerializedName("focusOnCount")
    var focusOnCount: String? = null

    @SerializedName("isFocusOn")
    var isFocusOn = 0

    /** The same flag as isFocusOn, under the names some callers use. */
    var focusOn: Int
        /**
         * focusOn has no backing field, so it reads and writes isFocusOn. Its default setter name,
         * setFocusOn, would clash with the setter of isFocusOn, so both of its accessors get their
         * own JVM names.
         */
        @JvmName("getFocusOnAlias") get() = isFocusOn
        @JvmName("setFocusOnAlias") set(value) {
            isFocusOn = value
        }

    /**
     * Without this name, the function would have the same JVM signature as the getter of the
     * isFocusOn property, isFocusOn(), and the class would not compile. Java callers see it as
     * isFocusOnValue.
     */
    @JvmName("isFocusOnValue")
    fun isFocusOn(): Int = isFocusOn

    @SerializedName("accountSecurityLevel")
    var accountSecurityLevel: Int = 0

    @SerializedName("matchCardCount")
    var matchCardCount: Int = 0

    @SerializedName("friends")
    var friends: String? = null

    @SerializedName("fansCount")
    var fansCount: String? = null

    @SerializedName("intimacy")
    var intimacy: Int = 0

    @SerializedName("vipFreeVideoTimes")
    var vipFreeVideoTimes: Int = 0

    @SerializedName("disturbStatus")
    var disturbStatus : Int = 0

    /**
     * photos and bcUrls stay null when the JSON omits them, so readers must handle null as well as
     * an empty list.
     */
    @SerializedName("photos")
    var photos: List<UserPicModel>? = null

    @SerializedName("bcUrls")
    var bcUrls: List<VideoInformationBean>? = null

    @SerializedName("hasRecharge")
    var hasRecharge = 0

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("sex")
    var sex = 0

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("pictureFrame")
    var pictureFrame: String? = null

    @SerializedName("weekStar")
    var weekStar: String? = null

    @SerializedName("isBindGoogle")
    var isBindGoogle: String? = null

    @SerializedName("lang")
    var lang: String? = null

    @SerializedName("identity")
    var identity: Int = 0

    @SerializedName("activeMinCount")
    var activeMinCount: Int = 0

    @SerializedName("level")
    var level: Int = 0

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("dndstatus")
    var dndstatus: String? = null

    @SerializedName("vipFreeVideoTimesExpiredAt")
    var vipFreeVideoTimesExpiredAt: Long = 0

    companion object {

        /**
         * const makes these compile-time values that are inlined wherever they are used, and they
         * are reached as UserInfoBean.VIP_LOGO_VALUE and so on.
         */
        const val VIP_LOGO_VALUE = 1
        const val FOLLOWED = 1
        const val ACCOUNT_TYPE_ANCHOR = 2
    }
}
