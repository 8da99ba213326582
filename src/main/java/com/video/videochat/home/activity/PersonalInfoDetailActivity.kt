/*
 * Shows a user's profile page: a header with the profile, and below it a paged RecyclerView of
 * that user's moments, under a title bar that fades to white as the header scrolls away. Intent
 * extras supply the user id, name and avatar and an own-profile flag; initView reads them, and
 * initData then requests the profile and the first page of moments. Results come back through the
 * LiveData observers set up in createObserver, which update mUserInfoBean, the header view and the
 * list rows. The header view arrives later through dynamicHeader, so every use of it is
 * null-guarded. Moment actions store the row position in a field before the request, so the
 * matching observer can remove that row when the result arrives; EventBus handlers keep comment
 * counts, follow state and the wallet in step with other screens.
 */
package com.video.videochat.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityPersonalInfoDetailLayoutBinding
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportEditContentDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.event.CommentEvent
import com.video.videochat.home.fragment.CommentDialogFragment
import com.video.videochat.home.listener.OnDynamicHeaderListener
import com.video.videochat.home.listener.OnDynamicItemClickListener
import com.video.videochat.home.view.DynamicHeaderView
import com.video.videochat.home.viewmodel.DynamicStoryViewModel
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.event.FollowStatus
import com.video.videochat.video.event.FollowUserEvent
import org.greenrobot.eventbus.Subscribe

/**
 * 个人信息界面
 */
class PersonalInfoDetailActivity :
    BaseActivity<PersonalInfoDetailViewModel, ActivityPersonalInfoDetailLayoutBinding>(),
    View.OnClickListener,
    OnDynamicItemClickListener, OnDynamicHeaderListener {

    /**
     * Profile user id from the intent; compared with UserConfig.userId to tell one's own page from
     * others', and passed to every profile, gift and moment request.
     */
    private var mUserId: String? = null
    private var mUserName: String? = null
    private var mUserAvatar: String? = null
    private var mCommentDialog: CommentDialogFragment? = null
    /**
     * Own-profile flag from the intent; it chooses edit icons over "more" icons and keeps the chat
     * and call shortcuts hidden.
     */
    private var mMineDetail: Boolean = false


    /**
     * startActivity writes the extras under these keys and initIntentData reads them back, so both
     * sides must use the same constants.
     */
    companion object {
        private const val USER_ID: String = "user_id"
        private const val USER_NAME: String = "user_name"
        private const val USER_AVATAR: String = "user_avatar"
        private const val MINE_DETAIL: String = "user_detail"

        /**
         * Copies the entity's id, nickname and avatar into the intent; mineDetail defaults to
         * false, so callers opening someone else's page can leave it out.
         */
        fun startActivity(
            context: Context,
            anchorEntity: AnchorEntity,
            mineDetail: Boolean = false
        ) {
            val intent = Intent(context, PersonalInfoDetailActivity::class.java)
            intent.putExtra(USER_ID, anchorEntity.userId)
            intent.putExtra(USER_NAME, anchorEntity.nickname)
            intent.putExtra(USER_AVATAR, anchorEntity.avatarUrl)
            intent.putExtra(MINE_DETAIL, mineDetail)
            context.startActivity(intent)
        }
    }


    /**
     * Returns false; the status bar is styled by the ImmersionBar call in initView instead.
     */
    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Last profile response, or null until the first one arrives; the report menu and the video
     * call do nothing while it is null, and the follow handlers change its isFocusOn in place.
     */
    private var mUserInfoBean: UserInfoBean? = null

    private val goodsViewModel: GoodsViewModel by viewModels()
    private val mFollowListViewModel: FollowListViewModel by viewModels()
    private val mBlockListViewModel: BlockListViewModel by viewModels()
    /**
     * Handles paging of the moments list and the like, dislike and delete requests for single
     * moments.
     */
    val mDynamicStoryViewModel: DynamicStoryViewModel by viewModels()

    /**
     * Filled once by dynamicHeader; until then the scroll listener and the observers skip every
     * header update.
     */
    var mDynamicHeaderView: DynamicHeaderView? = null
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .titleBar(mViewBind.statusBarView)
            .init()

        // Used twice in criticalValue, the scroll offset at which the title bar starts to fade in.
        val statusBarHeight =
            ImmersionBar.getStatusBarHeight(this)

        // For example, at density 3 with a 72px status bar, this gives 168 + 144 = 312px.
        val criticalValue =
            SizeUtils.dp2px(56f) + statusBarHeight * 2


        // Must run before the visibility check below and before initData, because both read
        // mUserId and mMineDetail.
        initIntentData()
        bindListener()
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.titleLayout.getBackBtn().setImageResource(R.mipmap.icon_common_back_white)
        // Hidden whenever the id is one's own, whatever the mineDetail flag says.
        mViewBind.ivReportOrEdit.visibility = if (mUserId == UserConfig.userId) View.GONE
        else View.VISIBLE
        mViewBind.rv.setListener(this)
        // Adds the single header row; this wrapper carries 0, while addEmptyItem adds a wrapper
        // carrying 4 for the empty placeholder.
        mViewBind.rv.bindingAdapter.addHeader(DynamicStoryWrapper(null, 0))
        mViewBind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mDynamicHeaderView?.let {
                    // headerLeft is how much of the header is still on screen: its width when
                    // folded, otherwise its height, minus the list's scroll offset. For example, a
                    // height of 1000 with an offset of 700 gives 300, which is at or below a
                    // criticalValue of 312, so the bar fades in.
                    val headerLeft =
                        (if (it.mPicFolding) it.mHeaderParams!!.width else it.mHeaderParams!!.height) - recyclerView.computeVerticalScrollOffset()
                    if (headerLeft <= criticalValue) {
                        //相当于header完全消失后
                        mViewBind.titleLayout.setBackgroundResource(R.color.white)
                        // Continuing the example: 1 - 300/312 ≈ 0.04, so the bar is nearly
                        // transparent; as headerLeft reaches 0 the alpha reaches 1.
                        val titleAlpha =
                            1 - (headerLeft * 1.0f / (criticalValue * 1.0f))
                        mViewBind.titleLayout.alpha = titleAlpha
                        mViewBind.statusBarView.setBackgroundResource(R.color.white)
                        mViewBind.statusBarView.alpha = titleAlpha

                        if (!mMineDetail) {
                            // The chat and call shortcuts show only near full opacity, i.e. when headerLeft
                            // is below a tenth of criticalValue (under about 31px for 312). They
                            // never show on one's own profile.
                            if (titleAlpha > 0.9f) {
                                mViewBind.ivPrivateRight.visibility = View.VISIBLE
                                mViewBind.ivCallVideoRight.visibility = View.VISIBLE
                            } else {
                                mViewBind.ivPrivateRight.visibility = View.GONE
                                mViewBind.ivCallVideoRight.visibility = View.GONE
                            }
                        }

                        // While the bar is visible, the name row replaces the online indicator and
                        // the icons switch to their black versions so they show on white.
                        mViewBind.onlineStateView.visibility = View.GONE
                        mViewBind.titleLayout.getBackBtn().setImageResource(R.mipmap.icon_common_back_black)
                        if (mMineDetail) {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_edit_black)
                        } else {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_more_black)
                        }

                        mViewBind.titleNameLayout.visibility = View.VISIBLE
                    } else {
                        // With the header back in view, the white icons and the transparent bar
                        // return; both alphas are reset to 1 because the branch above may have
                        // lowered them.
                        mViewBind.titleLayout.getBackBtn().setImageResource(R.mipmap.icon_common_back_white)
                        if (mMineDetail) {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_edit_white)
                        } else {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_more_white)
                        }

                        mViewBind.ivPrivateRight.visibility = View.GONE
                        mViewBind.ivCallVideoRight.visibility = View.GONE
                        mViewBind.titleNameLayout.visibility = View.GONE
                        mViewBind.onlineStateView.visibility = View.VISIBLE
                        mViewBind.titleLayout.setBackgroundResource(R.color.transparent)
                        mViewBind.statusBarView.setBackgroundResource(R.color.transparent)
                        mViewBind.titleLayout.alpha = 1f
                        mViewBind.statusBarView.alpha = 1f
                    }
                }

            }
        })

    }

    /**
     * 初始化传参
     */
    private fun initIntentData() {
        // Each extra is null when it was not passed; the own-profile flag falls back to false.
        intent?.let {
            mUserId = it.getStringExtra(USER_ID)
            mUserName = it.getStringExtra(USER_NAME)
            mUserAvatar = it.getStringExtra(USER_AVATAR)
            mMineDetail = it.getBooleanExtra(MINE_DETAIL, false)
        }
        // With no user id there is nothing to load, so the page is closed.
        if (mUserId.isNullOrEmpty()) {
            finish()
        }

        // The analytics event is sent only when viewing another user's profile.
        if (mUserId != UserConfig.userId) {
            AdjustEventUtils.trackEvent("erfuen")
        }
    }


    /**
     * Registers every result handler; each request made elsewhere in this class is answered here.
     */
    override fun createObserver() {
        mViewModel.apply {
            // On success, stores the profile and refreshes both the title bar and the header; if
            // the header is not bound yet, dynamicHeader renders the stored profile later.
            mUserInfoBeanResult.observe(this@PersonalInfoDetailActivity) {
                parseState(it, {
                    mUserInfoBean = it
                    this@PersonalInfoDetailActivity.renderUIFromData()
                    mDynamicHeaderView?.renderUIFromData(it)
                }, {
                    showToast(it.errorMsg)
                })
            }
        }
        goodsViewModel.mGoodsBuyResult.observe(this) { resultState ->
            parseState(resultState, {
            })
        }
        // Gift lists are requested only for anchor accounts, in renderUIFromData, or through the
        // header's getGiftList callback.
        mViewModel.mGiftListResult.observe(this) {
            parseState(it, {
                mDynamicHeaderView?.renderGiftUI(it.giftList)
            })
        }

        // Sets the local follow state before calling setFollowUI, so that call sees the new value.
        mFollowListViewModel.followUserResult.observe(this) {
            parseState(it, {
                mUserInfoBean?.isFocusOn = UserInfoBean.FOLLOWED
                mDynamicHeaderView?.setFollowUI()
            }, {
                showToast(it.errorMsg)
            })
        }

        // Unfollowing sets isFocusOn to 0; the report menu uses the same field to choose its
        // array.
        mFollowListViewModel.unFollowUserResult.observe(this) {
            parseState(it, {
                mUserInfoBean?.isFocusOn = 0
                mDynamicHeaderView?.setFollowUI()
            }, {
                showToast(it.errorMsg)
            })
        }

        // After a block or unblock succeeds, the profile is reloaded so that inBlacklist, which
        // picks the report menu, is up to date.
        mBlockListViewModel.blockResult.observe(this) {
            parseState(it, {
                mUserId?.let { userId ->
                    mViewModel.getUserInfo(UserInfoReqBean(userId), false)
                }
            }, {
                showToast(it.errorMsg)
            })
        }
        // Each success creates a new result dialog and keeps the reference, so onDestroy can
        // destroy the latest one.
        mViewModel.reportResult.observe(this) {
            parseState(it, {
                reportResultDialog = ReportResultDialog(mActivity)
                reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
            }, {
                showToast(it.errorMsg)
            })
        }

        // This profile is the signed-in user's own, requested after a recharge; it updates the
        // cached avatar, frame and VIP flag.
        mViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, {
                UserConfig.avatarUrl = it.avatarUrl
                UserConfig.avatarVipUrl = it.pictureFrame
                UserConfig.openVip = it.isVip
            }, {
                showToast(it.errorMsg)
            })
        }
        // The free call count is the sum of both allowances, for example 2 free plus 3 VIP-free
        // gives 5.
        mViewModel.mWalletResult.observe(this) {
            parseState(it, {
                onUserCoinBalance(it.goldNumber)
                UserConfig.freeCallCount = it.freeVideoTimes + it.vipFreeVideoTimes
            })
        }
        // A successful response is handed to parseDynamicList; a failure shows a toast.
        mDynamicStoryViewModel.mDynamicListReqLiveData.observe(this) {
            parseState(it, {
                mDynamicStoryViewModel.parseDynamicList(it)
            }, {

                // On a load failure the placeholder is shown only if the list holds no moments
                // (the header row aside).
                if (mViewBind.rv.bindingAdapter.modelCount == 0) {
                    addEmptyItem()
                }
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mDynamicStoryViewModel.mDynamicListLiveData.observe(this) {
            // An empty batch with no rows yet shows the placeholder instead of an empty page.
            if (it.isEmpty() && mViewBind.rv.bindingAdapter.modelCount == 0) {
                addEmptyItem()
            } else {
                // Another page may follow a non-empty batch; an empty one is the last.
                mViewBind.page.addData(it, mViewBind.rv.bindingAdapter, hasMore = { !it.isNullOrEmpty() })
            }

        }
        // The dislike response removes the row whose position disLikeMoment stored. The stored
        // position counts models only, so the adapter position adds headerCount: with one header,
        // model 2 is adapter row 3. The bounds check and the catch keep a stale position from
        // crashing the page, and the placeholder appears once the last moment is gone.
        mDynamicStoryViewModel.mDislikeMomentLiveData.observe(this@PersonalInfoDetailActivity) {
            parseState(it, {
                reportResultDialog = ReportResultDialog(mActivity)
                reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.CONTENT_REMOVE)
                try {
                    if (mDislikeItemPosition >= 0 && mDislikeItemPosition < mViewBind.rv.mutable.size
                        && mViewBind.rv.bindingAdapter.modelCount > 0
                    ) {
                        mViewBind.rv.mutable.removeAt(mDislikeItemPosition)
                        mViewBind.rv.bindingAdapter.notifyItemRemoved(mDislikeItemPosition + mViewBind.rv.bindingAdapter.headerCount)
                    }
                } catch (_: Exception) {

                }
                if (mViewBind.rv.bindingAdapter.modelCount == 0) {
                    addEmptyItem()
                }
            }, {
                showToast(it.errorMsg)
            })
        }
        // Works like the dislike handler, using the position stored by deleteMoment; that field
        // starts at -1, so it fails the bounds check until a delete has been requested.
        mDynamicStoryViewModel.mDeleteMomentLiveData.observe(this@PersonalInfoDetailActivity) {
            parseState(it, {
                showToast(R.string.text_delete_success)
                try {
                    if (mDeleteItemPosition >= 0 && mDeleteItemPosition < mViewBind.rv.mutable.size
                        && mViewBind.rv.bindingAdapter.modelCount > 0
                    ) {
                        mViewBind.rv.mutable.removeAt(mDeleteItemPosition)
                        mViewBind.rv.bindingAdapter.notifyItemRemoved(mDeleteItemPosition + mViewBind.rv.bindingAdapter.headerCount)
                    }
                } catch (_: Exception) {

                }
                if (mViewBind.rv.bindingAdapter.modelCount == 0) {
                    addEmptyItem()
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    /**
     * Appends one placeholder wrapper; both trailing lambdas return false, so the paging layout
     * treats the page as not empty and offers no further pages.
     */
    fun addEmptyItem() {
        mViewBind.page.addData(
            mutableListOf(DynamicStoryWrapper(null, 4)),
            mViewBind.rv.bindingAdapter,
            { false },
            { false }
        )
    }


    /**
     * Keeps a moment's comment count in step with the comment dialog. The event position is a
     * model index, so it is bounds-checked against mutable and offset by headerCount when the row
     * is refreshed. A failed or undone comment decrements the count, but never below zero: 0 would
     * become -1 and is reset to 0.
     */
    @Subscribe
    fun onMessageEvent(it: CommentEvent) {

        it.position?.let { pos ->
            if (pos >= 0 && pos < mViewBind.rv.mutable.size) {
                (mViewBind.rv.mutable[pos] as DynamicStoryWrapper).let { wrapper ->
                    if (it.commentSuccess) {
                        wrapper.dynamic?.moment?.let { moment ->
                            moment.commentCount = moment.commentCount + 1
                        }
                    } else {
                        wrapper.dynamic?.moment?.let { moment ->
                            moment.commentCount = moment.commentCount - 1
                            if (moment.commentCount < 0) {
                                moment.commentCount = 0
                            }
                        }
                    }
                    mViewBind.rv.bindingAdapter.notifyItemChanged(pos + mViewBind.rv.bindingAdapter.headerCount)
                }

            }
        }
    }

    /**
     * Only recharge events act here: they refresh the wallet, the one-time coin products, the
     * signed-in user's profile and the header's images.
     */
    @Subscribe
    fun onMessageEvent(it: CoinVipGiftMsgEvent) {
        if (it is RechargeSuccess) {
            mViewModel.getWalletInfo()
            goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
            mViewModel.getCurrentUserInfo()
            mDynamicHeaderView?.notifyImageList()
        }
    }

    /**
     * Mirrors the follow and unfollow observers for changes made on other screens; a follow is
     * applied only once the profile has loaded, whereas an unfollow still calls setFollowUI
     * without one.
     */
    @Subscribe
    fun onMessageEvent(it: FollowUserEvent) {
        if (it.statue == FollowStatus.FOLLOWED.status) {
            mUserInfoBean?.let { bean ->
                bean.isFocusOn = UserInfoBean.FOLLOWED
                mDynamicHeaderView?.setFollowUI()
            }
        } else if (it.statue == FollowStatus.UNFOLLOWED.status) {
            mUserInfoBean?.isFocusOn = 0
            mDynamicHeaderView?.setFollowUI()
        }
    }


    var reportResultDialog: ReportResultDialog? = null

    /**
     * Releases the last report result dialog along with the page.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportResultDialog?.destroy()
    }

    /**
     * Keeps the intent's name in the title when the profile has no nickname; it sets both online
     * indicators and asks for the gift list only for anchor accounts.
     */
    fun renderUIFromData() {
        mUserInfoBean?.let {
            it.nickname?.let { name ->
                mViewBind.tvTitleName.text = name
            }
            mViewBind.onlineStateView.setUserState(it.onlineState)
            mViewBind.foldOnlineStateView.setUserState(it.onlineState)
            mViewBind.foldOnlineStateView.visibility = View.VISIBLE
            if (it.identity == UserInfoBean.ACCOUNT_TYPE_ANCHOR) {
                mUserId?.let {
                    mViewModel.getGiftList(it)
                }
            }
        }
    }

    /**
     * 绑定点击
     */
    private fun bindListener() {
        mViewBind.apply {
            ivReportOrEdit.setOnClickListener(this@PersonalInfoDetailActivity)
            ivPrivateRight.setOnClickListener(this@PersonalInfoDetailActivity)
            ivCallVideoRight.setOnClickListener(this@PersonalInfoDetailActivity)
        }

    }

    /**
     * Starts with white icons because the header covers the title bar at first; load-more passes
     * the next page's index, and the first request uses index 0.
     */
    override fun initData() {
        mViewBind.apply {
            mUserName?.let {
                tvTitleName.text = it
            }
            if (mMineDetail) {
                ivReportOrEdit.setImageResource(R.mipmap.icon_edit_white)
            } else {
                ivReportOrEdit.setImageResource(R.mipmap.icon_more_white)
            }
        }
        mUserId?.let {
            mViewModel.getUserInfo(UserInfoReqBean(it), false)
        }

        mViewBind.page.onLoadMore {
            mDynamicStoryViewModel.loadData(it.index, mUserId)
        }
        mDynamicStoryViewModel.loadData(0, mUserId)
    }

    /**
     * Routes clicks from the three title bar icons registered in bindListener.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                R.id.iv_report_or_edit -> {
                    // The menu depends on the block state from the last profile load. With
                    // inBlacklist 0 it offers report/block/unfollow; otherwise it offers report
                    // and unblock. Before the profile has loaded there is no menu.
                    if (mUserInfoBean != null && mUserInfoBean!!.inBlacklist == 0) {
                        // The menu reports the chosen row index: 0 opens the report reasons, 1
                        // blocks the user and 2 unfollows. The array chosen below depends on the
                        // follow state, so index 2 only has an effect when that array has a third
                        // row.
                        val dialog = ReportContentListDialog(this@PersonalInfoDetailActivity) {
                            when (it) {
                                2 -> {
                                    mUserInfoBean?.userId?.let { userId ->
                                        mFollowListViewModel.unFollowUser(userId)
                                    }
                                }

                                1 -> {
                                    mBlockListViewModel.addBlock(mUserInfoBean?.userId)
                                }

                                0 -> {
                                    // The last entry of the reason array opens a free-text editor,
                                    // and any other entry sends its own text as the reason. With
                                    // five entries, index 4 opens the editor and index 1 sends the
                                    // second string; either way the report type is 0.
                                    val reasonDialog =
                                        ReportContentListDialog(this@PersonalInfoDetailActivity) { content ->
                                            if (content == view.resources.getStringArray(R.array.text_report_user_content).size - 1) {
                                                ReportEditContentDialog(this@PersonalInfoDetailActivity) { text ->
                                                    mViewModel.report(
                                                        UserConfig.userId,
                                                        mUserInfoBean?.userId,
                                                        0,
                                                        text
                                                    )
                                                }.show()
                                            } else mViewModel.report(
                                                UserConfig.userId,
                                                mUserInfoBean?.userId,
                                                0,
                                                view.resources.getStringArray(R.array.text_report_user_content)[content]
                                            )
                                        }
                                    reasonDialog.setModels(R.array.text_report_user_content)
                                    reasonDialog.show()
                                }
                            }
                        }
                        // Followed users get the text_report_user1 array; everyone else gets
                        // text_report_user2.
                        if (mUserInfoBean != null && mUserInfoBean!!.isFocusOn == UserInfoBean.FOLLOWED) {
                            dialog.setModels(R.array.text_report_user1)
                        } else {
                            dialog.setModels(R.array.text_report_user2)
                        }
                        dialog.show()
                    } else if (mUserInfoBean != null) {
                        // In the blocked menu, 1 removes the block and 0 opens the same report
                        // flow as above.
                        val dialog = ReportContentListDialog(this@PersonalInfoDetailActivity) {
                            when (it) {
                                1 -> mBlockListViewModel.deleteBlock(
                                    mUserInfoBean?.userId
                                )

                                0 -> {
                                    val reasonDialog =
                                        ReportContentListDialog(this@PersonalInfoDetailActivity) { content ->
                                            if (content == view.resources.getStringArray(R.array.text_report_user_content).size - 1) {
                                                ReportEditContentDialog(this@PersonalInfoDetailActivity) { text ->
                                                    mViewModel.report(
                                                        UserConfig.userId,
                                                        mUserInfoBean?.userId,
                                                        0,
                                                        text
                                                    )
                                                }.show()
                                            } else mViewModel.report(
                                                UserConfig.userId,
                                                mUserInfoBean?.userId,
                                                0,
                                                view.resources.getStringArray(R.array.text_report_user_content)[content]
                                            )
                                        }
                                    reasonDialog.setModels(R.array.text_report_user_content)
                                    reasonDialog.show()
                                }
                            }
                        }
                        dialog.setModels(R.array.text_report_block_user)
                        dialog.show()
                    }
                }

                R.id.iv_private_right -> {
                    privateChat()
                }

                R.id.iv_call_video_right -> {
                    callVideo()
                }
            }
        }
    }

    /**
     * Called from list items; the signed-in user is always sent as the reporter.
     */
    override fun report(userId: String?, reportedType: Int, reportedReason: String, reportedContentId: String?) {
        mViewModel.report(UserConfig.userId, userId, reportedType, reportedReason, reportedContentId)
    }

    /**
     * Needs the loaded profile for the price and frame; a null nickname is sent as an empty
     * string. The two callbacks open the coin purchase page and the VIP purchase page, in that
     * order.
     */
    override fun callVideo() {
        mUserInfoBean?.let {
            VideoDialEntry.startCall(
                mActivity, VideoCallParamsBean().apply {
                    userId = it.userId
                    nickName = if (it.nickname.isNullOrEmpty()) "" else it.nickname
                    avatarUrl = it.avatarUrl
                    pictureFrame = it.pictureFrame
                    callPrice = it.price
                }, {
                    CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.COIN)
                }, {
                    CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP)
                }, VideoCallScene.ANCHOR_INFORMATION
            )
        }
    }

    /**
     * Uses the id from the intent, so chat works before the profile has loaded.
     */
    override fun privateChat() {
        mUserId?.let {
            ChatMessageActivity.startActivity(mContext, it)
        }
    }

    override fun getGiftList(userId: String) {
        mViewModel.getGiftList(userId)
    }

    override fun followUser(userId: String) {
        mFollowListViewModel.followUser(userId)
    }

    /**
     * Holds only the most recent dislike position; the dislike observer reads it when the response
     * arrives.
     */
    var mDislikeItemPosition = 0
    override fun disLikeMoment(position: Int, momentId: String) {
        mDislikeItemPosition = position
        mDynamicStoryViewModel.disLikeMoment(momentId)
    }

    override fun praiseMoment(momentId: String) {
        mDynamicStoryViewModel.praiseMoment(momentId)
    }

    /**
     * A new comment fragment is created for each moment; its model position lets comments from the
     * dialog update the matching row.
     */
    override fun showCommentDialog(momentId: String, modelPosition: Int) {
        mCommentDialog = CommentDialogFragment.getInstance(momentId, modelPosition)
        showDialog()
    }

    /**
     * Read by the delete observer; -1 means no delete has been requested yet.
     */
    var mDeleteItemPosition = -1
    override fun deleteMoment(position: Int, momentId: String) {
        mDeleteItemPosition = position
        mDynamicStoryViewModel.deleteMoment(momentId)
    }

    /**
     * Only the first binding is kept, so later calls leave the existing header and its listener in
     * place.
     */
    override fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding) {
        if (mDynamicHeaderView == null) {
            mDynamicHeaderView = binding.headerView
            mDynamicHeaderView?.let {
                it.setListener(this)
                // The header starts from the intent values until the profile response arrives
                // through renderUIFromData, or from the profile if it came before the header.
                it.setData(mUserId, mUserName, mUserAvatar, mMineDetail)
                mUserInfoBean?.let { info -> it.renderUIFromData(info) }
            }

        }
    }

    /**
     * 显示评论弹窗
     */
    private fun showDialog() {
        // The != true test also covers a fragment whose dialog does not exist yet, so a new
        // fragment is always shown.
        if (mCommentDialog?.dialog?.isShowing != true) {
            mCommentDialog?.show(supportFragmentManager, null)
        }
    }
}
