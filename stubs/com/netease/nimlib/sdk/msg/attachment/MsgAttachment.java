// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): what a non-text message carries.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
