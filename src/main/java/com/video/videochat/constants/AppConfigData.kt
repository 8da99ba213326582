package com.video.videochat.constants

import androidx.lifecycle.MutableLiveData
import java.util.Locale

/**
 * App-wide configuration: the server's settings and lists (kept in SharedPreferences, "app_config")
 * and the values of this run (LiveData, the paid media seen).
 */
object AppConfigData {

    private const val PREFS_NAME = "app_config"

    /** The Adjust advertising id once known. */
    val adid = MutableLiveData<String>()

    /** The Adjust attribution network once known; MainActivity submits it to the server. */
    val adjustNetwork = MutableLiveData<String>()

    /** Ids of the paid IM media that arrived in this run. */
    val imMessagePayMediaIdList: MutableList<String> = mutableListOf()

    var agreeAgreement: Boolean by pref(false)
    var userAttributionSuccess: Boolean by pref(false)
    var filterCountryClick: Boolean by pref(false)

    /** The language of the app's texts. */
    @get:JvmName("appLanguageValue")
    val appLanguage: String
        get() = Locale.getDefault().language
    fun getAppLanguage(): String = appLanguage

    /** The language that translations are made into. */
    val transLanguage: String
        get() = Locale.getDefault().language

    /** 1 when translations are shown. */
    var openTranslation: Int by pref(1)
    fun isOpenTranslation(): Int = openTranslation

    /** JSON: "startMin-endMin" to the screenshot interval in seconds during a call. */
    var frequency: String? by pref(null)
    var zegoAppId: Long by pref(0L)
    var zegoAppSign: String by pref("")

    /** GoodsResBean as JSON. */
    var coinPayGoodsList: String? by pref(null)
    var vipPayGoodsList: String? by pref(null)
    /** GiftListResBean as JSON. */
    var giftList: String? by pref(null)
    var subscriptionGoodsList: String by pref("")
    var countryList: String? by pref(null)

    var forceVip: Int? by pref(null)
    /** Seconds. */
    var timeIntervalForFreeTimes: Int by pref(0)
    /** Seconds. */
    var freeTimesExpiredAt: Int by pref(0)

    @get:JvmName("userLevelH5PageValue")
    var userLevelH5Page: String by pref("")
    fun getUserLevelH5Page(): String = userLevelH5Page
    var anchorLevelH5Page: String by pref("")
    var userBillingH5Page: String by pref("")

    private fun <T> pref(default: T) = PrefProperty(PREFS_NAME, default)
}
