// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the result of a permission request.
package com.hjq.permissions

fun interface OnPermissionCallback {
    /** The granted permissions; [allGranted] when they are all that were asked for. */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** The denied permissions; [doNotAskAgain] when the system will not ask for some of them any more. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
