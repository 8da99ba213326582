// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): a broadcast to every user; none comes in the stand-in.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
