/*
 * Shows a paged two-column grid of anchors for one content type, optionally filtered by a country
 * code. initView reads the content type from the arguments and sets up the grid, the item binding
 * and the click handling. lazyLoadData connects pull-to-refresh and load-more to the view model's
 * refresh. createObserver sends each raw result back to the view model for parsing and appends the
 * parsed list it emits to the page. Coin and VIP prompts reach the host only when the host context
 * implements OnCoinOrVipListener.
 */
package com.video.videochat.home.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentAnchorShowListLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.adapter.anchorList
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.decoration.AnchorListItemDecoration
import com.video.videochat.home.listener.OnAnchorItemClickListener
import com.video.videochat.home.listener.OnCoinOrVipListener
import com.video.videochat.home.viewmodel.AnchorShowListViewModel
import com.video.videochat.utils.ToastUtil
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry

/**
 * des:主播展示列表页面
 */
class AnchorShowListFragment :
    BaseFragment<AnchorShowListViewModel, FragmentAnchorShowListLayoutBinding>() {

    /**
     * Content type sent with every request; 5 is kept when no argument is supplied.
     */
    private var mTypeContent:Int = 5
    private var mCountryCode: String? = null
    /**
     * Set only in onAttach when the host context implements the listener; otherwise it stays null
     * and coin or VIP prompts do nothing.
     */
    private var mCoinOrVipListener: OnCoinOrVipListener? = null

    companion object {
        const val LIST_CONTENT_TYPE = "list_content_type"
        /**
         * Stores the content type in the fragment arguments, so it is restored when the fragment
         * is recreated, and initView reads it back.
         */
        fun getInstance(
            @HomeContentType
            contentType: Int
        ): AnchorShowListFragment {
            val fragment = AnchorShowListFragment()
            val bundle = Bundle()
            bundle.putInt(LIST_CONTENT_TYPE, contentType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCoinOrVipListener) {
            mCoinOrVipListener = context
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 5 both when there are no arguments and when the key is absent.
        mTypeContent = arguments?.getInt(LIST_CONTENT_TYPE, 5)?:5

        val anchorListItemDecoration = AnchorListItemDecoration(
            2,
            SizeUtils.dp2px(14f),
            SizeUtils.dp2px(5f)
        )
        // Two columns, for example: an anchor item at position 3 returns span 1 and shares its
        // row, any other view type returns 2 and fills the row, and a position past itemCount gets
        // 1.
        val gridLayoutManager = HoverGridLayoutManager(mActivity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position < 0) {
                        return 1
                    }
                    // anchor items take one column, any other item spans the full row
                    return if (mViewBind.recyclerview.bindingAdapter.itemCount > position && mViewBind.recyclerview.bindingAdapter.getItemViewType(
                            position
                        ) != R.layout.item_anchor_show_list_layout
                    ) {
                        2
                    } else {
                        1
                    }
                }
            }
        }


        mViewBind.recyclerview.layoutManager = gridLayoutManager
        mViewBind.recyclerview.addItemDecoration(anchorListItemDecoration)
        // anchorList registers the item types with this click listener; the listener's type
        // argument selects the action.
        mViewBind.recyclerview.setup {
            anchorList(object : OnAnchorItemClickListener {
                override fun onFreezeCreate(binding: ItemAnchorFreezeCountdownLayoutBinding) {
                }

                // Type 2 opens the profile and type 1 starts a call; any other type, or a null
                // anchor, does nothing.
                override fun onItemClick(anchor: AnchorEntity?, type: Int) {
                    when (type) {
                        // open the anchor's profile
                        2 -> {
                            anchor?.let {
                                PersonalInfoDetailActivity.startActivity(mActivity, it)
                            }
                        }

                        // start a video call with the anchor
                        1 -> {
                            anchor?.let {
                                // The two lambdas run when the call needs coins or VIP, and hand
                                // that prompt to the host listener.
                                VideoDialEntry.startCall(
                                    mActivity,
                                    VideoDialEntry.getVideoCallModel(it),
                                    { mCoinOrVipListener?.onCoinShow() },
                                    { mCoinOrVipListener?.onVipShow() },VideoCallScene.ANCHOR_LIST
                                )
                            }
                        }
                    }
                }

                override fun onGetTimesByCoin(anchor: AnchorEntity?, type: Int) {
                    mCoinOrVipListener?.onCoinShow()
                }

                override fun onGetVip(anchor: AnchorEntity?, type: Int) {
                    mCoinOrVipListener?.onVipShow()
                }
            })
        }
    }


    override fun lazyLoadData() {
        // autoRefresh triggers the first load. Refresh and load-more call the same method, so the
        // page index alone tells the first page from later ones.
        mViewBind.page.onRefresh {
            mViewModel.refresh(it.index,mTypeContent,mCountryCode)
        }.autoRefresh()

        mViewBind.page.onLoadMore {
            mViewModel.refresh(it.index,mTypeContent,mCountryCode)
        }
    }

    override fun createObserver() {
        mViewModel.mUserInfoAggregatedLiveDate.observe(this) {
            // On success the view model parses the data with the content type, and the result
            // arrives through mAnchorListLiveDate. On failure the error page appears only when the
            // list is empty, so loaded items stay visible, while the toast always shows.
            parseState(it, { mViewModel.parseAnchorShowData(it, mTypeContent) }, {
                if (mViewBind.recyclerview.bindingAdapter.itemCount == 0) {
                    mViewBind.page.showError()
                }
                ToastUtil.showToast(it.errorMsg)
            })
        }

        mViewModel.mAnchorListLiveDate.observe(this) { list ->
            mViewBind.page.addData(list, mViewBind.recyclerview.bindingAdapter) {
                !list.isNullOrEmpty()
            }
        }

    }

    /**
     * 切换了国家
     */
    fun setCountryCode(countryCode:String?){
        // Before the view exists the call is ignored and the country code is not stored;
        // afterwards the new code applies to the refresh it triggers.
        if (_binding != null) {
            this.mCountryCode = countryCode
            mViewBind.page.refresh()
        }
    }

    override fun initData() {
    }
}
