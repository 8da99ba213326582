// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions): hooks around a permission request.
package com.hjq.permissions

import android.app.Activity

interface IPermissionInterceptor {
    /** Starts the system request; an implementation may explain the permissions first, then call super. */
    fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback) {
        PermissionRequest.launch(activity, allPermissions, callback)
    }
}
