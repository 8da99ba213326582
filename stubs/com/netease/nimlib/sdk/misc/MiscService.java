// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): the server clock (this device's clock).
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
    InvocationFuture<Long> getServerTime();
}
