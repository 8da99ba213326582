// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): the IM connection state.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED
}
