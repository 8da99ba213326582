/*
 * Turns item actions in the dynamic story list into work for the hosting DynamicStoryView.
 * Reporting opens a ReportContentListDialog. Translation hands the moment text to TranslateUtil
 * with success and failure callbacks built from the adapter and view. Praise, comment and header
 * binding are forwarded to view.mListener. Forwarded calls are dropped quietly when the moment,
 * its id or the listener is null.
 */
package com.video.videochat.home.view

import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.data.res.DynamicStoryListBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.listener.OnDynamicListItemClickListener
import com.video.videochat.utils.TranslateUtil

class DynamicStoryViewItemListener(private val view: DynamicStoryView, private val adapter: BindingAdapter)
    : OnDynamicListItemClickListener {


    override fun onReportClick(position: Int, dynamic: DynamicStoryListBean?) {
        val reportContentListDialog = ReportContentListDialog(
            view.mContext, reportDialogAction(dynamic, view, position)
        )
        // Both branches use the same report reasons array. When the post author's id equals the
        // signed-in user's id, the dialog is set up with setSingleModel; otherwise it uses
        // setModels.
        if (dynamic?.user?.userId == UserConfig.userId) {
            reportContentListDialog.setSingleModel(R.array.text_report_dynamic)
        } else {
            reportContentListDialog.setModels(R.array.text_report_dynamic)
        }
        reportContentListDialog.show()
    }

    override fun translateContent(position: Int, dynamic: DynamicStoryListBean) {
        // Translation runs only when the moment, its id and its text are all present; otherwise
        // the call does nothing. The success callback is keyed by the moment id.
        dynamic.moment?.let {
            val momentId = it.momentId
            if (momentId != null) {
                it.content?.let {
                    TranslateUtil(view.mContext).onTranslateContent(
                        it, dynamic, position,
                        translateSuccessAction(momentId, adapter, view),
                        translateFailureAction(adapter, view)
                    )
                }
            }
        }

    }

    /**
     * Neither the praise flag nor the position is used; only the moment id reaches the view's
     * listener.
     */
    override fun praiseMoment(modelPosition: Int, praise: Boolean, dynamic: DynamicStoryListBean?) {
        dynamic?.moment?.let {
            if (it.momentId != null) {
                view.mListener?.praiseMoment(it.momentId!!)
            }
        }
    }

    override fun commentClick(modelPosition: Int, dynamic: DynamicStoryListBean?) {
        dynamic?.moment?.let {
            if (it.momentId != null) {
                view.mListener?.showCommentDialog(it.momentId!!, modelPosition)
            }
        }
    }

    override fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding) {
        view.mListener?.dynamicHeader(binding)
    }
}
