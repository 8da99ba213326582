// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): sending, history, conversations and unread counts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** No conversation is on screen. */
    String MSG_CHATTING_ACCOUNT_NONE = "none";
    /** The conversation list is on screen. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /** Stores the message as sent (status success) and tells the status and recent-contact observers. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Hands the notification to the other party (see NimStandIn.sentNotifications). */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** Up to limit messages of the anchor's session older (or newer) than the anchor, ascending or descending by time. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    void deleteChattingHistory(IMMessage message);

    /** Stores the message's changed local extension. */
    void updateIMMessage(IMMessage message);

    /** The conversation on screen: its incoming messages are read at once. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();
}
