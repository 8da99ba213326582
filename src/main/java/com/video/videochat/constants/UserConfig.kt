package com.video.videochat.constants

import android.content.Context
import android.content.SharedPreferences
import com.video.basemodel.base.appContext

/**
 * The logged-in user's session and state, kept in SharedPreferences ("user_config"), so a value is
 * readable back at once and outlives the process. Callers use both the property form (userId)
 * and the Java form (getUserId(), setToken(x)); the accessors of a property that also has such a
 * function carry another JVM name.
 */
object UserConfig {

    internal const val PREFS_NAME = "user_config"

    private val prefs: SharedPreferences
        get() = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Forgets the whole session (logout). */
    fun clear() = prefs.edit().clear().apply()

    @get:JvmName("loginStatusValue") @set:JvmName("loginStatusValue")
    var loginStatus: Int by pref(0)
    fun setLoginStatus(status: Int) { loginStatus = status }

    @get:JvmName("tokenValue") @set:JvmName("tokenValue")
    var token: String? by pref(null)
    fun setToken(value: String?) { token = value }

    @get:JvmName("userIdValue") @set:JvmName("userIdValue")
    var userId: String by pref("")
    fun getUserId(): String = userId
    fun setUserId(value: String?) { userId = value ?: "" }

    @get:JvmName("avatarUrlValue") @set:JvmName("avatarUrlValue")
    var avatarUrl: String? by pref(null)
    fun getAvatarUrl(): String? = avatarUrl
    fun setAvatarUrl(value: String?) { avatarUrl = value }

    @get:JvmName("nicknameValue") @set:JvmName("nicknameValue")
    var nickname: String? by pref(null)
    fun getNickname(): String? = nickname
    fun setNickname(value: String?) { nickname = value }

    @get:JvmName("imTokenValue") @set:JvmName("imTokenValue")
    var imToken: String by pref("")
    fun setImToken(value: String?) { imToken = value ?: "" }

    @get:JvmName("sexValue") @set:JvmName("sexValue")
    var sex: Int? by pref(null)
    fun getSex(): Int? = sex
    fun setSex(value: Int?) { sex = value }

    @get:JvmName("accountTypeValue") @set:JvmName("accountTypeValue")
    var accountType: Int by pref(0)
    fun getAccountType(): Int = accountType
    fun setAccountType(value: Int?) { accountType = value ?: 0 }

    @get:JvmName("onOffDoNotDisturbValue") @set:JvmName("onOffDoNotDisturbValue")
    var onOffDoNotDisturb: Int? by pref(null)
    fun setOnOffDoNotDisturb(value: Int?) { onOffDoNotDisturb = value }

    @get:JvmName("userCoinBalanceValue")
    var userCoinBalance: Int by pref(0)
    fun getUserCoinBalance(): Int = userCoinBalance

    @get:JvmName("freeMsgCountValue") @set:JvmName("freeMsgCountValue")
    var freeMsgCount: Int? by pref(null)
    fun getFreeMsgCount(): Int? = freeMsgCount
    fun setFreeMsgCount(value: Int?) { freeMsgCount = value }

    @get:JvmName("showPriceValue")
    var showPrice: Int by pref(0)
    fun getShowPrice(): Int = showPrice

    /** 1 when the user is a VIP. */
    @set:JvmName("openVipValue")
    var openVip: Int by pref(0)
    fun setOpenVip(value: Int) { openVip = value }
    val isOpenVip: Int get() = openVip

    var approvalState: Int by pref(0)
    var userCountry: String? by pref(null)
    var avatarVipUrl: String? by pref(null)
    var freeCallCount: Int by pref(0)
    var bonusTime: Long by pref(0L)
    var vipGetFreeVideoTime: Long by pref(0L)
    /** Seconds that a coin offer lasts. */
    var gold_coin_offer_duration: Long? by pref(null)
    /** When the current coin offer ends (epoch ms). */
    var gold_coin_time: Long by pref(0L)
    var inAppPushMessage: Boolean by pref(true)
    /** UserAttendanceValueResBean as JSON. */
    var signInfo: String? by pref(null)
    var bannerList: String by pref("")
    /** Comma-separated ids of the paid media already unlocked. */
    var media_resources_id_list: String? by pref(null)

    private fun <T> pref(default: T) = PrefProperty(PREFS_NAME, default)
}
