// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): a request's pending result.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The outcome reaches the callback on the main looper. */
    void setCallback(RequestCallback<T> callback);
}
