// Stand-in for XXPermissions (com.hjq.permissions): runtime permission requests through the activity, results to the callback.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** `XXPermissions.with(context).permission(...).interceptor(...).request { granted, allGranted -> }`. */
class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()
    private var interceptor: IPermissionInterceptor = object : IPermissionInterceptor {}

    fun permission(vararg permissions: String): XXPermissions = apply {
        permissions.forEach { if (it !in this.permissions) this.permissions.add(it) }
    }

    fun interceptor(interceptor: IPermissionInterceptor): XXPermissions = apply { this.interceptor = interceptor }

    /**
     * Answers at once when every permission is granted already; else asks the system through the
     * context's activity. Without an activity the denied ones are reported denied.
     */
    fun request(callback: OnPermissionCallback) {
        val denied = permissions.filterNot { isGranted(context, it) }
        if (denied.isEmpty()) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        val activity = findActivity(context)
        if (activity == null) {
            PermissionRequest.report(permissions, denied, false, callback)
            return
        }
        interceptor.launchPermissionRequest(activity, permissions.toList(), callback)
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
