// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): login and logout.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Succeeds for a non-empty account and token; the online status observers see LOGINING, then LOGINED. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
