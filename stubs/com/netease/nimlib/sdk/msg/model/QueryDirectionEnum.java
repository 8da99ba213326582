// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): history query direction from the anchor.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
