/*
 * Counts down once per second for the voice message at position in the chat list. Each tick writes
 * the remaining time as its audio time label and refreshes the whole list. When the countdown
 * finishes, the label goes back to the full audioDuration.
 */
package com.video.videochat.im.activity

import android.os.CountDownTimer

import com.drake.brv.utils.bindingAdapter
import com.video.videochat.utils.TimeUtils

class TextChangeTimer(
    millisInFuture: Long,
    private val activity: ChatMessageActivity,
    private val position: Int,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Remaining milliseconds are cut down to whole seconds, so 4500 becomes 4.
        activity.dataList[position].setAudioTime(TimeUtils.getDurationConversion((millisUntilFinished / 1000).toInt()))
        activity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
    }

    override fun onFinish() {
        activity.dataList[position].setAudioTime(TimeUtils.getDurationConversion(activity.dataList[position].audioDuration!!))
        activity.mViewBind.rlvMessageList.bindingAdapter.notifyDataSetChanged()
    }
}
