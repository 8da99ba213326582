// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): the result of a request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
