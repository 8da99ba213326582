package com.video.videochat.ext

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.UserInfoBean

/** Keeps the current user's profile in UserConfig. */
fun saveInfo(info: UserInfoBean) {
    UserConfig.setNickname(info.nickname)
    UserConfig.setAvatarUrl(info.avatarUrl)
    UserConfig.setSex(info.sex)
    UserConfig.setOpenVip(info.isVip)
    UserConfig.userCoinBalance = info.goldNumber
    UserConfig.freeCallCount = info.freeVideoTimes + info.vipFreeVideoTimes
}

/** Keeps the current user's coin balance in UserConfig. */
@JvmName("saveUserCoinBalance")
fun onUserCoinBalance(goldNumber: Int) {
    UserConfig.userCoinBalance = goldNumber
}

/** A coin balance as shown; callers read it back with toInt(), so it stays a plain number. */
fun Int.onUserCoinBalance(): String = toString()

/** True when the media was paid for: its id is in the stored list of paid ids. */
fun onPayMedia(mediaId: String?): Boolean {
    if (mediaId.isNullOrEmpty()) return false
    return UserConfig.media_resources_id_list?.split(",")?.contains(mediaId) == true ||
        AppConfigData.imMessagePayMediaIdList.contains(mediaId)
}

/** Asks for the notification permission (Android 13 on) when it is not granted. */
fun Activity.onNotificationUtils() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
    }
}
