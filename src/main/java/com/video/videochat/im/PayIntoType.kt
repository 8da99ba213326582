package com.video.videochat.im

/** Product kinds, as the server's productType. Subscriptions are MemberSubscribe, CoinSubscribe and MatchCardSubscribe. */
enum class PayIntoType(val index: Int) {
    CoinOnce(0),
    MemberOnce(1),
    MemberSubscribe(2),
    CoinSubscribe(3),
    MatchCardSubscribe(4),
    CoinAdvertising(5),
    MatchCardOnce(6)
}
