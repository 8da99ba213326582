// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): process check.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public final class NIMUtil {
    private NIMUtil() {
    }

    /** True when this process carries the package's own name (a ":remote" process does not). */
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
