package com.video.videochat.setting.bean

import com.video.videochat.api.bean.BaseResBean

/**
 * The accounts bound to the user, the coins a first binding gives, and the security level
 * (0 low, else high).
 */
class GetAccountResBean : BaseResBean() {
    var records: List<Account>? = null
    var bonusGoldCoins = 0
    var accountSecurityLevel = 0

    class Account {
        var accountNumber: String? = null
    }
}
