/*
 * Pages the moments feed into a list and handles each row action through the
 * OnDynamicItemClickListener callbacks. Delete and dislike first store the row position in
 * mRemovePosition, and the matching LiveData result then removes that row. Report results come
 * through a separate view model. Comment counts follow the CommentEvent posts from the comment
 * sheet: +1 on send, -1 when the send fails.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.FragmentDynamicStoryListLayoutBinding
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.event.CommentEvent
import com.video.videochat.home.listener.OnDynamicItemClickListener
import com.video.videochat.home.viewmodel.DynamicStoryViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe

/** The moments tab: everyone's moments, paged, with like, comment, translate, report and delete. */
class DynamicStoryListFragment : BaseFragment<DynamicStoryViewModel, FragmentDynamicStoryListLayoutBinding>(),
    OnDynamicItemClickListener {

    private val mReportViewModel: PersonalInfoDetailViewModel by viewModels()
    /**
     * The row to drop once a delete or dislike succeeds, or -1 when none is pending. Only one is
     * kept, so a second action before the first answers replaces it.
     */
    private var mRemovePosition = -1

    companion object {
        fun getInstance(): Fragment = DynamicStoryListFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rv.setListener(this)
    }

    override fun lazyLoadData() {
        // Refresh and load-more both ask the view model for the page index that the paging layout
        // tracks; autoRefresh starts the first load.
        mViewBind.page.onRefresh { mViewModel.loadData(it.index) }.autoRefresh()
        mViewBind.page.onLoadMore { mViewModel.loadData(it.index) }
    }

    override fun createObserver() {
        mViewModel.mDynamicListReqLiveData.observe(this) {
            // The view model parses each successful page and emits its rows on
            // mDynamicListLiveData.
            parseState(it, { data -> mViewModel.parseDynamicList(data) }, { e ->
                mViewBind.page.showError()
                ToastUtil.showToast(e.errorMsg)
            })
        }
        // An empty page tells the pager there is nothing more to load.
        mViewModel.mDynamicListLiveData.observe(this) { list ->
            mViewBind.page.addData(list, mViewBind.rv.bindingAdapter) { list.isNotEmpty() }
        }
        mViewModel.mDeleteMomentLiveData.observe(this) {
            parseState(it, {
                ToastUtil.showToast(R.string.text_delete_success)
                removeRow()
            }, { e -> ToastUtil.showToast(e.errorMsg) })
        }
        mViewModel.mDislikeMomentLiveData.observe(this) {
            parseState(it, {
                ReportResultDialog(mActivity).setResultAndShow(ReportResultDialog.RESULT.CONTENT_REMOVE)
                removeRow()
            }, { e -> ToastUtil.showToast(e.errorMsg) })
        }
        mReportViewModel.reportResult.observe(this) {
            parseState(it, {
                ReportResultDialog(mActivity).setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
            }, { e -> ToastUtil.showToast(e.errorMsg) })
        }
    }

    private fun removeRow() {
        val models = mViewBind.rv.mutable
        // The range check skips a stale or unset position, and the position is cleared either way.
        if (mRemovePosition in models.indices) {
            models.removeAt(mRemovePosition)
            // Model positions leave out headers, so the header count is added to get the adapter
            // position: with one header, model row 3 is adapter item 4.
            mViewBind.rv.bindingAdapter.notifyItemRemoved(mRemovePosition + mViewBind.rv.bindingAdapter.headerCount)
        }
        mRemovePosition = -1
    }

    override fun registerEvent(): Boolean = true

    @Subscribe
    fun onMessageEvent(event: CommentEvent) {
        // Only the shown list counts the comment; a profile opened on top keeps its own count.
        if (!isResumed) return
        // A null position, a position past the end or a row that is not a moment wrapper leaves
        // the count alone.
        val pos = event.position ?: return
        val moment = (mViewBind.rv.mutable.getOrNull(pos) as? DynamicStoryWrapper)?.dynamic?.moment ?: return
        // The floor at 0 keeps a failed send from taking the count below zero.
        moment.commentCount = maxOf(0, moment.commentCount + if (event.commentSuccess) 1 else -1)
        mViewBind.rv.bindingAdapter.notifyItemChanged(pos + mViewBind.rv.bindingAdapter.headerCount)
    }

    override fun praiseMoment(momentId: String) {
        mViewModel.praiseMoment(momentId)
    }

    override fun showCommentDialog(momentId: String, modelPosition: Int) {
        // The row's model position travels with the sheet and comes back in its CommentEvent.
        CommentDialogFragment.getInstance(momentId, modelPosition).show(childFragmentManager, null)
    }

    override fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding) {
    }

    override fun disLikeMoment(position: Int, momentId: String) {
        mRemovePosition = position
        mViewModel.disLikeMoment(momentId)
    }

    override fun deleteMoment(position: Int, momentId: String) {
        mRemovePosition = position
        mViewModel.deleteMoment(momentId)
    }

    override fun report(userId: String?, reportedType: Int, reportedReason: String, reportedContentId: String?) {
        // The reporter is always the signed-in user.
        mReportViewModel.report(UserConfig.userId, userId, reportedType, reportedReason, reportedContentId)
    }
}
