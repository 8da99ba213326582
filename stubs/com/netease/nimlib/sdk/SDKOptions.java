// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): init options (none are read).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
