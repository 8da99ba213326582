// Stand-in for XXPermissions' request machinery (com.hjq.permissions): a headless fragment that asks the system and reports back.
package com.hjq.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for permissions from a FragmentActivity through a fragment with no view, removed once answered. */
class PermissionRequest : Fragment() {
    private var permissions: List<String> = emptyList()
    private var callback: OnPermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) {
            // recreated by the system without its callback: nothing to answer
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        @Suppress("DEPRECATION")
        requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val cb = callback ?: return
        callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        val denied = this.permissions.filter { p ->
            val i = permissions.indexOf(p)
            i < 0 || grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        }
        val neverAgain = denied.any { !shouldShowRequestPermissionRationale(it) }
        report(this.permissions, denied, neverAgain, cb)
    }

    companion object {
        private const val REQUEST_CODE = 0x5A1

        fun launch(activity: Activity, permissions: List<String>, callback: OnPermissionCallback) {
            if (activity is FragmentActivity) {
                val fragment = PermissionRequest()
                fragment.permissions = permissions
                fragment.callback = callback
                activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            } else {
                // a plain Activity cannot hand the result back here: ask, and report the state now
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), REQUEST_CODE)
                report(permissions, permissions.filterNot { XXPermissions.isGranted(activity, it) }, false, callback)
            }
        }

        fun report(all: List<String>, denied: List<String>, doNotAskAgain: Boolean, callback: OnPermissionCallback) {
            val granted = all - denied.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied, doNotAskAgain)
        }
    }
}
