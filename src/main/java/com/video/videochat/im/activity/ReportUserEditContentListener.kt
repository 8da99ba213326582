/*
 * Reports the chat partner with the text typed into the custom reason dialog, using the same type
 * value 0.
 */
package com.video.videochat.im.activity

import com.video.videochat.constants.UserConfig

class ReportUserEditContentListener(val activity: ChatMessageActivity) :
    Function1<String, Unit> {
    override fun invoke(content: String) {
        activity.reportViewModel.report(
            UserConfig.getUserId(),
            activity.mUserInfoBean?.userId, 0, content
        )
    }
}
