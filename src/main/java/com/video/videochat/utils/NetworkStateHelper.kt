/*
 * Caches the default network's transport through a system callback once registered. When nothing
 * is cached, it asks the system for the active network's capabilities. A flag makes repeated
 * register or unregister calls return early.
 */
package com.video.videochat.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.video.basemodel.base.appContext

/**
 * Keeps the current network type ("WIFI", "MOBILE", "OTHER" or "NONE") for the logs.
 */
object NetworkStateHelper {

    private var mNetWorkType: String? = null

    private val mConnectivityManager: ConnectivityManager?
        get() = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * One callback instance is kept, so unregistering passes the same object that was registered.
     */
    private val mCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
            mNetWorkType = typeOf(caps)
        }

        override fun onLost(network: Network) {
            // Losing the network clears the cache, so the next read queries the system again.
            mNetWorkType = null
        }
    }

    private var mRegistered = false

    fun registerListener() {
        if (mRegistered) return
        mConnectivityManager?.registerDefaultNetworkCallback(mCallback)
        mRegistered = true
    }

    fun unregisterListener() {
        if (!mRegistered) return
        mConnectivityManager?.unregisterNetworkCallback(mCallback)
        mRegistered = false
    }

    fun getNetworkType(): String? {
        // For example, with an empty cache and no capabilities for the active network, the answer
        // is "NONE", so this never returns null.
        return mNetWorkType ?: mConnectivityManager?.let { cm ->
            cm.getNetworkCapabilities(cm.activeNetwork)?.let { typeOf(it) }
        } ?: "NONE"
    }

    private fun typeOf(caps: NetworkCapabilities): String = when {
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
        else -> "OTHER"
    }
}
