package com.video.videochat.home

/** What the purchase host (CoinVipGiftActivity) tells other screens through EventBus. */
sealed class CoinVipGiftMsgEvent

/** A purchase went through on the page of type [openPageType] (a CoinVipGiftType value). */
class RechargeSuccess(val openPageType: Int) : CoinVipGiftMsgEvent()

/** Asks the purchase host to close. */
object CloseCoinVipGift : CoinVipGiftMsgEvent()

object CoinDialogShow : CoinVipGiftMsgEvent()

object CoinDialogDismiss : CoinVipGiftMsgEvent()

object VipDialogDismiss : CoinVipGiftMsgEvent()

/** The purchase host finished. */
object CoinVipGiftDismiss : CoinVipGiftMsgEvent()
