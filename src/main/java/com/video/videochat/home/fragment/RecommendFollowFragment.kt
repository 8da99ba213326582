/*
 * Shows popular anchors in one refresh-only page with a follow button on each row, and opens an
 * anchor's profile from the avatar or name. A follow shows at once: the tap sends the request,
 * adds the id to mFollowed and rebinds the row. The rebound row reads the set to show the followed
 * state and disable its button. Follow errors only show a toast.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.request
import com.video.videochat.R
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentAnchorShowListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.req.PopularListReqBean
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.ToastUtil

/** The anchor tab's last page: popular anchors recommended to follow. */
class RecommendFollowFragment : BaseFragment<FollowListViewModel, FragmentAnchorShowListLayoutBinding>() {

    /** Anchors followed from this page, shown as followed. */
    private val mFollowed = HashSet<String>()

    companion object {
        fun getInstance(): Fragment = RecommendFollowFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerview.linear().setup {
            addType<AnchorEntity>(R.layout.item_recommend_follow_layout)
            onBind {
                val anchor = getModel<AnchorEntity>()
                findView<ImageView>(R.id.iv_avatar).loadCircleImage(anchor.avatarUrl)
                findView<TextView>(R.id.tv_name).text = anchor.nickname
                findView<TextView>(R.id.tv_follow).apply {
                    val followed = anchor.userId in mFollowed
                    setText(if (followed) R.string.text_followed else R.string.text_follow)
                    isEnabled = !followed
                }
            }
            onClick(R.id.tv_follow) {
                // An anchor with no userId can't be followed, so the tap does nothing.
                getModel<AnchorEntity>().userId?.let { userId ->
                    mViewModel.followUser(userId)
                    mFollowed.add(userId)
                    // Rebinding just this row switches its button to the followed state.
                    notifyItemChanged(layoutPosition)
                }
            }
            onClick(R.id.iv_avatar, R.id.tv_name) {
                PersonalInfoDetailActivity.startActivity(mActivity, getModel())
            }
        }
    }

    override fun lazyLoadData() {
        mViewBind.page.onRefresh {
            mViewModel.request({ apiService.getPopularList(ReqBean(PopularListReqBean())) }, {
                // A reply that arrives after the view is gone is dropped; the false result tells
                // the pager that there are no more pages.
                if (_binding != null) addData(it.list.orEmpty(), mViewBind.recyclerview.bindingAdapter) { false }
            }, {
                if (_binding != null) showError()
                ToastUtil.showToast(it.errorMsg)
            })
        }.autoRefresh()
    }

    override fun createObserver() {
        // Success needs nothing more, since the row already shows as followed.
        mViewModel.followUserResult.observe(this) {
            parseState(it, { }, { e -> ToastUtil.showToast(e.errorMsg) })
        }
    }
}
