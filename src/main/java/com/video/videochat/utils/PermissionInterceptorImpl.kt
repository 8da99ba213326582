package com.video.videochat.utils

import com.hjq.permissions.IPermissionInterceptor

/**
 * The app's permission interceptor: requests go through XXPermissions' own flow unchanged.
 */
class PermissionInterceptorImpl : IPermissionInterceptor
