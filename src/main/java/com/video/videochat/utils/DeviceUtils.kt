package com.video.videochat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.video.basemodel.base.appContext
import java.util.UUID

object DeviceUtils {

    /** The device's Android id; where the system has none, an id made once and kept on the device. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
            ?: appContext.getSharedPreferences("device", Context.MODE_PRIVATE).run {
                getString("id", null) ?: UUID.randomUUID().toString().also { edit().putString("id", it).apply() }
            }

    /** True when the active network runs through a VPN. */
    fun isVpnEnabled(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
