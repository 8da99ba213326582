/*
 * Shows a paged list of followers, followed users or friends, chosen by the "friendType" intent
 * extra (0, 1 or 2). It also lets the user follow someone from a row or open their profile.
 * initView sets the title, binds each FollowListItemModel row, and wires the page's refresh and
 * load-more callbacks to FollowListViewModel.getList. createObserver hands each returned page to
 * the list or shows the error state. A follow tap records followedUserId before calling
 * followUser, and the followUserResult observer rebinds every row so onBind can hide that row's
 * button once the result is a success.
 */
package com.video.videochat.user.ui

import android.os.Bundle
import android.view.View
import android.graphics.drawable.Drawable
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityFollowListLayoutBinding
import com.video.videochat.databinding.ItemFollowListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.model.CountryHelper
import com.video.videochat.user.bean.FollowListItemModel
import com.video.videochat.user.bean.FollowListReqBean
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.ToastUtil

class FollowListActivity : BaseActivity<FollowListViewModel, ActivityFollowListLayoutBinding>(){

    /**
     * Defaults to 0 (followers) when the extra is missing. It is sent as the list type in every
     * request, and a value outside 0 to 2 leaves the title unset.
     */
    var friendType = 0

    // The user of the last follow request: only that user's row drops its follow button
    private var followedUserId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this,false)
        immersionBar.titleBarMarginTop(mViewBind.titleLayout)
        immersionBar.init()
        friendType = intent.getIntExtra("friendType",0)
        when(friendType){
            0 -> {
                mViewBind.titleLayout.setTitle(R.string.text_followers)
            }
            1 -> {
                mViewBind.titleLayout.setTitle(R.string.text_following)
            }
            2 -> {
                mViewBind.titleLayout.setTitle(R.string.text_friends)
            }
        }
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.rv.linear().setup {
            addType<FollowListItemModel>(R.layout.item_follow_list_layout)
            onBind {
                val bind = getBinding<ItemFollowListLayoutBinding>()
                val model = getModel<FollowListItemModel>()
                bind.avatarUrl.loadCircleImage(model.avatarUrl)
                bind.nickname.setText(model.nick)
                bind.intimacyTv.setText(model.intimacy.toString())
                bind.countryTv.setText(model.countryCode)
                // The flag image is read from the file path CountryHelper returns and shown at the
                // start of the country text.
                bind.countryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable.createFromPath(CountryHelper.getNationalFlag(model.countryCode!!)),null,null,null)
                // Zero or negative intimacy hides the label.
                bind.intimacyTv.visibility = if (model.intimacy > 0) View.VISIBLE else View.GONE
                //只有粉丝列表显示关注按钮; the followed user's row drops it once the follow went through
                bind.follow.visibility = if(friendType != 0 || (model.userId == followedUserId && mViewModel.followUserResult.value is ResultState.Success)) View.GONE else View.VISIBLE
            }
            // followedUserId is set before the request so the later rebind knows which row to
            // hide. Rows with a null userId send nothing.
            onClick(R.id.follow) {
                val model = getModel<FollowListItemModel>()
                model.userId?.let { it1 ->
                    followedUserId = it1
                    mViewModel.followUser(
                        it1
                    )
                }
            }
            // Tapping the intimacy label sends the same follow request as the follow button.
            onClick(R.id.intimacy_tv){
                val model = getModel<FollowListItemModel>()
                model.userId?.let { it1 ->
                    followedUserId = it1
                    mViewModel.followUser(
                        it1
                    )
                }
            }
            // Only the id, avatar and nickname are copied into the AnchorEntity passed to the
            // profile screen.
            onClick(R.id.item_follow_list_layout) {
                val model = getModel<FollowListItemModel>()
                val anchorDetailModel = AnchorEntity()
                anchorDetailModel.userId = model.userId
                anchorDetailModel.avatarUrl = model.avatarUrl
                anchorDetailModel.nickname = model.nick
                PersonalInfoDetailActivity.startActivity(
                    this@FollowListActivity,
                    anchorDetailModel
                )
            }
        }
        // Refresh and load-more send the same request built from the page's current index.
        // showLoading starts the first refresh.
        mViewBind.page.onRefresh {
            mViewModel.getList(FollowListReqBean(index,0,friendType))
        }.showLoading()
        mViewBind.page.onLoadMore {
            mViewModel.getList(FollowListReqBean(index,0,friendType))
        }
    }

    override fun createObserver() {
        mViewModel.followListResult.observe(this){
            parseState(it,{ data ->
                mViewBind.page.addData(data.list)
            },{
                mViewBind.page.showError()
            })
        }
        mViewModel.followUserResult.observe(this){
            parseState(it,{
                // Rebinds every row because the follow button's visibility depends on
                // followedUserId and this result, not on the row model.
                mViewBind.rv.bindingAdapter.notifyDataSetChanged()
            },{
                // On failure the result is not Success, so the row keeps its button and only the
                // error message is shown.
                ToastUtil.showToast(it.errorMsg)
            })
        }
    }

    override fun initData() {

    }
}
