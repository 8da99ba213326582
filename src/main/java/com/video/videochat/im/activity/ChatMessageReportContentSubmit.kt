package com.video.videochat.im.activity

import com.video.videochat.constants.UserConfig

/**
 * Submits a report (type 2) about the chat partner with the entered content
 */
internal class ChatMessageReportContentSubmit(val chatActivity: ChatMessageActivity) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        // Only the report type, 2, differs from the dialog submit.
        chatActivity.reportViewModel.report(UserConfig.userId,
            chatActivity.mUserInfoBean?.userId,
            2,
            it)
    }
}
