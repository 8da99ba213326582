// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): user profiles, from the server stand-in's accounts.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** The profile held locally, or null. */
    NimUserInfo getUserInfo(String account);

    /** The known profiles among the accounts; fails with 404 when none is known. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
