/*
 * Puts the message type and its data into a JSON body and sends it to one account as a
 * peer-to-peer custom notification through the NIM message service.
 */
package com.video.videochat.utils

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import org.json.JSONObject

/**
 * Call signalling: a custom IM notification to the other party, read back by
 * MsgUtils.parseNotification2MsgItem (msgTypeCode and msgData).
 */
object MsgHelper {

    fun sendVideoMsg(account: String?, msgType: String, data: JSONObject? = null) {
        // A null or empty account sends nothing, and nothing reports it.
        if (account.isNullOrEmpty()) return
        val content = JSONObject()
        content.put("msgTypeCode", msgType)
        // Missing data becomes an empty object, so the reader always finds msgData.
        content.put("msgData", data ?: JSONObject())
        val notification = CustomNotification()
        notification.sessionId = account
        notification.sessionType = SessionTypeEnum.P2P
        notification.content = content.toString()
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
    }
}
