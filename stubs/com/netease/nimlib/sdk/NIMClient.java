// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): the entry point to the services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private NIMClient() {
    }

    /** With login info, logs that account in at once (as an automatic login). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            NimStandIn.get().login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return NimStandIn.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return NimStandIn.get().getStatus();
    }
}
