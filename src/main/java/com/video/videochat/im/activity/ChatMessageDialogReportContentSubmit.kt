package com.video.videochat.im.activity

import com.video.videochat.constants.UserConfig

/**
 * Submits a report (type 0) about the chat partner with the entered content
 */
internal class ChatMessageDialogReportContentSubmit(val chatActivity: ChatMessageActivity) :
    Function1<String, Unit> {

    override fun invoke(it: String) {
        // Only the report type, 0, differs from the other report submit.
        chatActivity.reportViewModel.report(UserConfig.userId,
            chatActivity.mUserInfoBean?.userId,
            0,
            it)
    }
}
