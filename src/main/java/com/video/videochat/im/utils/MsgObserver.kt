/*
 * Turns IM SDK callbacks into EventBus posts. Each observer parses the raw SDK object through
 * MsgUtils and drops it when parsing gives null. It then posts the MsgItemBean either wrapped in
 * an InAppMessageEvent subtype or as an EventBusBean under a string key that subscribers match on.
 * The observers share no state; they only read what they are given and post to the default bus.
 */
package com.video.videochat.im.utils

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.constants.CustomNotificationConstant
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.im.AnchorCall
import com.video.videochat.im.FakeVideo
import com.video.videochat.im.HangupVideo
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.OperationPosition
import com.video.videochat.im.ReceiveGift
import com.video.videochat.im.SysCall
import com.video.videochat.im.SysDismiss
import com.video.videochat.im.VideoMessage
import com.video.videochat.im.ViolationNotify
import com.video.videochat.view.pagegridlayout.ILog
import org.greenrobot.eventbus.EventBus

/**
 * The IM observers that MainActivity registers after the IM login: each turns what arrives into
 * MsgItemBean rows and posts them on EventBus (EventBusBean for lists and badges, InAppMessageEvent
 * for the call and pop-up screens).
 */
object MsgObserver {

    /** Server notifications: call signals, invitations, campaigns, payments. */
    val mCustomNotificationObserver = Observer<CustomNotification> { notification ->
        val item = MsgUtils.parseNotification2MsgItem(notification) ?: return@Observer
        // A msgTag that matches none of the branches below is dropped without a post, so a new
        // server tag needs its own branch here before any screen can react to it.
        val bus = EventBus.getDefault()
        when (item.msgTag) {
            VideoNotificationConstant.NOTIFICATION_SYSTEM_FAKE_VIDEO -> bus.post(InAppMessageEvent(FakeVideo(item)))
            VideoNotificationConstant.NOTIFICATION_SYSTEM_CALL -> bus.post(InAppMessageEvent(SysCall(item)))
            VideoNotificationConstant.CALL_VIDEO_MSG -> bus.post(InAppMessageEvent(AnchorCall(item)))
            VideoNotificationConstant.VIDEO_ROOM_CLOSE -> bus.post(InAppMessageEvent(SysDismiss(item)))
            VideoNotificationConstant.MARKET_SPACE -> bus.post(InAppMessageEvent(OperationPosition(item)))
            VideoNotificationConstant.VIDEO_CALL_HANG_UP -> bus.post(InAppMessageEvent(HangupVideo(item)))
            VideoNotificationConstant.VIDEO_CALL_MESSAGE_PORNOGRAPHIC -> bus.post(InAppMessageEvent(ViolationNotify(item)))
            // These seven call signals share one wrapper, so VideoMessage receivers must tell them
            // apart by the item's msgTag.
            VideoNotificationConstant.HANG_UP_MSG, VideoNotificationConstant.BUSY_REFUSE_MSG,
            VideoNotificationConstant.CANCEL_MSG, VideoNotificationConstant.REFUSE_MSG,
            VideoNotificationConstant.RECEIVE_MSG, VideoNotificationConstant.SHOW_ACTIVITY_MSG,
            VideoNotificationConstant.VIDEO_CALL_MATCH -> bus.post(InAppMessageEvent(VideoMessage(item)))
            // Payment and coin notifications go out as EventBusBean keys, not InAppMessageEvent,
            // so only the list and balance subscribers see them.
            CustomNotificationConstant.PAY_VIP_OTHER_SUCCESS -> bus.post(EventBusBean("pay_success_coin_or_vip", item))
            VideoNotificationConstant.MSG_USER_RECHARGE_TYPE, VideoNotificationConstant.MSG_USER_RECHARGE_SUCCESS_TYPE,
            VideoNotificationConstant.VIDEO_CALL_DEDUCTION_SUCCESS -> bus.post(EventBusBean("coin_up_data", item))
            // Uses the same key as the non-gift broadcasts in mBroadcastMessage, so a subscriber
            // to "Broadcast_Ranking_message" gets items from both observers.
            CustomNotificationConstant.USER_NEW_TOTAL_BROADCAST -> bus.post(EventBusBean("Broadcast_Ranking_message", item))
        }
    }

    /** Chat messages from other accounts: one "im_message_Update" per message. */
    val incomingMessageObserver = Observer<List<IMMessage>> { messages ->
        messages.forEach { message ->
            MsgUtils.parseIMMessage2MsgItem(message)?.let {
                // Messages that MsgUtils cannot turn into an item are skipped, and each remaining
                // one is posted on its own, so a batch of three gives up to three posts.
                EventBus.getDefault().post(EventBusBean("im_message_Update", it))
            }
        }
    }

    /** Broadcasts: type 1 is a gift (also queued on the call screen), type 2 a user online. */
    val mBroadcastMessage = Observer<BroadcastMessage> { broadcast ->
        val item = MsgUtils.onBroadcastMessageManageUtils(broadcast) ?: return@Observer
        // Only type 1 counts as a gift; every other type, not just 2, falls to the ranking branch.
        if (item.broadcastMessageType == 1) {
            EventBus.getDefault().post(EventBusBean("Broadcast_Gift_message", item))
            // A gift is posted twice: once for the lists and once as ReceiveGift for the in-app
            // screens.
            EventBus.getDefault().post(InAppMessageEvent(ReceiveGift(item)))
        } else {
            EventBus.getDefault().post(EventBusBean("Broadcast_Ranking_message", item))
        }
    }

    /** The conversation list changed: the message tab reloads it. */
    val messageObserver = Observer<List<RecentContact>> { contacts ->
        EventBus.getDefault().post(EventBusBean("im_recent_contact", contacts))
    }

    /**
     * Only logs the status and posts nothing, so nothing reacts to connection changes through this
     * observer.
     */
    val mNimStatusCodeObserver = Observer<StatusCode> { status ->
        ILog.i("IM status $status")
    }
}
