/*
 * Receives a page of chat history from the NIM SDK query and turns each message into a list item.
 * Each item is added to the front of the chat activity's shared dataList. The list view is then
 * either appended to or replaced, depending on the constructor type. Finally, translation starts
 * for anchor text items that need it.
 */
package com.video.videochat.im.activity

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setModels
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.ext.isTranslate
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.utils.TranslateUtil

class HistoryMessageCallback(private val type: Int, val activity: ChatMessageActivity) :
    RequestCallbackWrapper<List<IMMessage?>?>() {
    override fun onResult(code: Int, result: List<IMMessage?>?, exception: Throwable?) {
        // A failed query brings no list: the page shows its error state and the refresh ends.
        if (code != 200 || result == null) {
            activity.mViewBind.prlRefresh.showError()
            return
        }
        for (index in result.indices) {
            var shouldShowTime = false
            // The first and last messages of the page always show a time. A middle one shows it
            // only when the previous message is over a minute newer: for times 300000 and 200000
            // ms the gap is 100000, so the time shows.
            if (index != 0 && index + 1 != result.size) {
                if (result[index - 1]!!.time - result[index]!!.time > 60 * 1000) {
                    shouldShowTime = true
                }
            } else {
                shouldShowTime = true
            }
            val itemBean = MsgUtils.parseIMMessage2MsgItem(result[index]!!, shouldShowTime)
            // Inserting at index 0 reverses the page's order in front of the items already loaded.
            if (itemBean != null) activity.dataList.add(0, itemBean)
        }
        // Type 1 adds to the refresh layout's data. Any other type replaces all models and ends
        // the refresh.
        if (type == 1) {
            activity.mViewBind.rlvMessageList.scrollToPosition(activity.dataList.size - 1)
            activity.mViewBind.prlRefresh.addData(
                activity.dataList,
                activity.mViewBind.rlvMessageList.bindingAdapter
            )
        } else {
            activity.mViewBind.rlvMessageList.setModels(activity.dataList)
            activity.mViewBind.prlRefresh.finish()
        }

        // The loop scans the whole list, not just this page, and sets onLastTranslateIndex back to
        // 0 for each item it sends.
        for (i in 0 until activity.dataList.size) {
            if (activity.dataList[i].type == ImMessageType.AnchorText) {
                val bean = activity.dataList[i]
                if (bean.isTranslate()) {
                    TranslateUtil(activity.mActivity).onTranslateUtils(activity.mActivity, bean, i)
                    activity.onLastTranslateIndex = 0
                }
            }
        }
    }
}
