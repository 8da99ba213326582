// Stand-in for the NetEase IM SDK: one in-memory IM account, its messages, conversations and events; tests play the other party.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import stubs.server.Backend;
import stubs.server.BackendServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every service of NIMClient.getService is this one object. Results and events reach the callers on the
 * main looper, in the order they happened. Nothing arrives from the other party unless a test calls
 * receive or receiveNotification (no broadcast comes). Profiles and sender names are the accounts the app's
 * server registered: the server stand-in's (stubs/server), while it runs.
 */
public final class NimStandIn implements AuthService, AuthServiceObserver, MiscService, MsgService,
        MsgServiceObserve, UserService {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGIN_REJECTED = 302;
    public static final int CODE_NOT_LOGGED_IN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_EXCEPTION = 1000;

    private static NimStandIn instance = new NimStandIn();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private long nextSeq = 1;
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final List<CustomNotification> sentNotifications = new ArrayList<>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> contactObservers = new ArrayList<>();

    private NimStandIn() {
    }

    public static NimStandIn get() {
        return instance;
    }

    /** Tests: forget everything (account, messages, observers). */
    public static void reset() {
        instance = new NimStandIn();
    }

    <T> T service(Class<T> clazz) {
        if (!clazz.isInstance(this)) {
            throw new IllegalArgumentException("no such service in the stand-in: " + clazz.getName());
        }
        return clazz.cast(this);
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    // ---- the other party (tests) ----

    /** Delivers a message built by MessageBuilder as sent by fromAccount to this account. */
    public void receive(String fromAccount, IMMessage message) {
        Message m = (Message) message;
        m.fromAccount = fromAccount;
        m.sessionId = fromAccount;
        User user = user(fromAccount);
        m.fromNick = user == null ? null : user.name;
        m.status = MsgStatusEnum.success;
        store(m);
        Contact contact = touchContact(m);
        if (!fromAccount.equals(chattingAccount)) {
            contact.unreadCount++;
        }
        List<IMMessage> batch = Collections.singletonList(message);
        tell(receiveObservers, batch);
        tellContact(contact);
    }

    public void receiveNotification(CustomNotification notification) {
        if (notification.getTime() == 0) {
            notification.setTime(System.currentTimeMillis());
        }
        tell(notificationObservers, notification);
    }

    /** The custom notifications this account sent, oldest first. */
    public List<CustomNotification> sentNotifications() {
        return new ArrayList<>(sentNotifications);
    }

    // ---- message objects (MessageBuilder) ----

    public static IMMessage newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        Message m = new Message();
        m.sessionId = sessionId;
        m.sessionType = sessionType;
        m.msgType = type;
        m.fromAccount = instance.account;
        m.status = MsgStatusEnum.draft;
        m.time = System.currentTimeMillis();
        return m;
    }

    public static IMMessage newAnchor(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessage m = newMessage(sessionId, sessionType, MsgTypeEnum.undef);
        ((Message) m).time = time;
        return m;
    }

    // ---- AuthService, AuthServiceObserver, MiscService ----

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return Result.failed(main, CODE_LOGIN_REJECTED);
        }
        account = info.getAccount();
        // Login needs no network or server check here: any non-empty token is accepted, and the
        // status passes through LOGINING to LOGINED within this one call. The real SDK checks the
        // account's token with the NetEase server before it reports LOGINED.
        setStatus(StatusCode.LOGINING);
        setStatus(StatusCode.LOGINED);
        return Result.success(main, info);
    }

    @Override
    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public InvocationFuture<Long> getServerTime() {
        return Result.success(main, System.currentTimeMillis());
    }

    // ---- MsgService ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        Message m = (Message) message;
        if (status != StatusCode.LOGINED) {
            m.status = MsgStatusEnum.fail;
            return Result.failed(main, CODE_NOT_LOGGED_IN);
        }
        m.fromAccount = account;
        // The message is marked success at once, with no upload and no server round trip. In the
        // real SDK an outgoing message stays in sending status until the server acknowledges it.
        m.status = MsgStatusEnum.success;
        m.time = System.currentTimeMillis();
        messages.remove(m);
        store(m);
        tellContact(touchContact(m));
        return Result.success(main, null);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (status != StatusCode.LOGINED) {
            return Result.failed(main, CODE_NOT_LOGGED_IN);
        }
        notification.setFromAccount(account);
        notification.setTime(System.currentTimeMillis());
        sentNotifications.add(notification);
        return Result.success(main, null);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        Message a = (Message) anchor;
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<Message> found = new ArrayList<>();
        for (Message m : messages) {
            if (m != a && equal(m.sessionId, a.sessionId) && m.sessionType == a.sessionType) {
                int c = compare(m, a);
                if (old ? c <= 0 : c >= 0) {
                    found.add(m);
                }
            }
        }
        // messages is kept in (time, seq) order: the nearest to the anchor are at the end (old) or start (new)
        List<Message> page = old ? found.subList(Math.max(0, found.size() - limit), found.size())
                : found.subList(0, Math.min(limit, found.size()));
        List<IMMessage> result = new ArrayList<>(page);
        if (!asc) {
            Collections.reverse(result);
        }
        return Result.success(main, result);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        Message stored = find(message);
        if (stored != null) {
            messages.remove(stored);
        }
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        Message stored = find(message);
        if (stored != null && stored != message) {
            stored.localExtension = message.getLocalExtension();
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        clearUnreadCount(account, sessionType);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Result.success(main, recentContacts());
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Contact contact = contacts.get(account);
        if (contact != null && contact.sessionType == sessionType && contact.unreadCount > 0) {
            contact.unreadCount = 0;
            tellContact(contact);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        for (Contact contact : contacts.values()) {
            total += contact.unreadCount;
        }
        return total;
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(contactObservers, observer, register);
    }

    // ---- UserService ----

    @Override
    public NimUserInfo getUserInfo(String account) {
        return user(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String a : accounts) {
            User user = user(a);
            if (user != null) {
                found.add(user);
            }
        }
        return found.isEmpty() ? Result.<List<NimUserInfo>>failed(main, CODE_NOT_FOUND) : Result.success(main, found);
    }

    // ---- inner workings ----

    /** The account's name and avatar as the server stand-in holds them, or null. */
    private static User user(String account) {
        Backend backend = BackendServer.INSTANCE.getBackend();
        Backend.User u = backend == null || account == null ? null : backend.user(account);
        return u == null ? null : new User(account, u.getNickname(), u.getAvatarUrl());
    }

    private void store(Message m) {
        m.seq = nextSeq++;
        int i = messages.size();
        while (i > 0 && compare(messages.get(i - 1), m) > 0) {
            i--;
        }
        messages.add(i, m);
    }

    private Message find(IMMessage message) {
        if (message == null) {
            return null;
        }
        for (Message m : messages) {
            if (m.uuid.equals(message.getUuid())) {
                return m;
            }
        }
        return null;
    }

    private static int compare(Message m, Message anchor) {
        int c = Long.compare(m.time, anchor.time);
        return c != 0 || anchor.seq == 0 ? c : Long.compare(m.seq, anchor.seq);
    }

    private Contact touchContact(Message m) {
        Contact contact = contacts.get(m.sessionId);
        if (contact == null) {
            contact = new Contact(m.sessionId, m.sessionType);
            contacts.put(m.sessionId, contact);
        }
        contact.last = m;
        return contact;
    }

    private List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>(contacts.values());
        Collections.sort(list, (x, y) -> Long.compare(y.getTime(), x.getTime()));
        return list;
    }

    private void setStatus(StatusCode code) {
        status = code;
        tell(statusObservers, code);
    }

    private void tellContact(Contact contact) {
        tell(contactObservers, Collections.<RecentContact>singletonList(contact));
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private <T> void tell(List<Observer<T>> list, T event) {
        for (Observer<T> observer : new ArrayList<>(list)) {
            main.post(() -> observer.onEvent(event));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A request's outcome, handed to its callback on the main looper. */
    private static final class Result<T> implements InvocationFuture<T> {
        private final Handler main;
        private final int code;
        private final T value;

        private Result(Handler main, int code, T value) {
            this.main = main;
            this.code = code;
            this.value = value;
        }

        static <T> Result<T> success(Handler main, T value) {
            return new Result<>(main, CODE_SUCCESS, value);
        }

        static <T> Result<T> failed(Handler main, int code) {
            return new Result<>(main, code, null);
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            main.post(() -> {
                if (code == CODE_SUCCESS) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }

    private static final class Message implements IMMessage {
        final String uuid = UUID.randomUUID().toString();
        long seq;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        String fromNick;
        MsgTypeEnum msgType;
        MsgStatusEnum status;
        long time;
        String content;
        MsgAttachment attachment;
        Map<String, Object> remoteExtension;
        Map<String, Object> localExtension;

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public String getFromNick() { return fromNick; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public long getTime() { return time; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        // An empty extension is kept as none: a plain text's extension reads back null (ChatMessageActivity.onMsgSendResult)
        @Override public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension == null || remoteExtension.isEmpty() ? null : remoteExtension;
        }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
        @Override public boolean isInBlackList() { return false; }
    }

    private static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        Message last;
        int unreadCount;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return last.fromAccount; }
        @Override public String getRecentMessageId() { return last.uuid; }
        @Override public String getContent() { return last.content; }
        @Override public MsgTypeEnum getMsgType() { return last.msgType; }
        @Override public MsgStatusEnum getMsgStatus() { return last.status; }
        @Override public int getUnreadCount() { return unreadCount; }
        @Override public long getTime() { return last.time; }
    }

    private static final class User implements NimUserInfo {
        final String account;
        final String name;
        final String avatar;

        User(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
    }
}
