/*
 * Shows a paged list of blocked users and lets the user open a profile or remove a block.
 * Pull-to-refresh and load-more both ask the view model for the page at the refresh layout's
 * current index, and blockListResult feeds the rows back into that layout. A remove tap opens a
 * confirmation dialog; on confirm, the row position is saved in delIndex and deleteBlock is
 * requested. When blockResult succeeds, the row at delIndex is removed, so delIndex must still
 * point at that row when the result arrives.
 */
package com.video.videochat.setting.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ktx.immersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityBlockListLayoutBinding
import com.video.videochat.databinding.ItemBlockListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.bean.BlockListItemModel
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.utils.ToastUtil

class BlockListActivity : BaseActivity<BlockListViewModel, ActivityBlockListLayoutBinding>() {

    // Adapter position of the entry being removed; used once the server confirms the removal
    private var delIndex: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
       // Moves the title bar down by the status bar height so it does not sit under the immersive
       // status bar.
       immersionBar {
            titleBarMarginTop(mViewBind.titleLayout)
        }
        mViewBind.titleLayout.setTitle(R.string.text_blocklist)
        mViewBind.titleLayout.onBackListener {
            finish()
        }

        mViewBind.rv.linear().setup {
            addType<BlockListItemModel>(R.layout.item_block_list_layout)
            onBind {
                getBinding<ItemBlockListLayoutBinding>().avatarUrl.loadCircleImage(getModel<BlockListItemModel>().photoUrl)
                getBinding<ItemBlockListLayoutBinding>().nickname.text = getModel<BlockListItemModel>().nick
                getBinding<ItemBlockListLayoutBinding>().countryTv.text = CountryHelper.getCountryNameByCode(getModel<BlockListItemModel>().countryCode)
                // Drawable.createFromPath returns null when the flag file cannot be decoded, and
                // then the country text shows no icon.
                getBinding<ItemBlockListLayoutBinding>().countryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable.createFromPath(CountryHelper.getNationalFlag(getModel<BlockListItemModel>().countryCode)), null, null, null)
            }
            // The handler asks for confirmation before anything is deleted.
            onClick(R.id.remove, block = RemoveClickHandler(this@BlockListActivity))
            // Tapping the row builds an AnchorEntity from only the user id, photo and nickname,
            // and opens that user's profile.
            onClick(R.id.item_follow_list_layout) {
                val info = AnchorEntity().apply {
                    userId = getModel<BlockListItemModel>().blackUserId
                    avatarUrl = getModel<BlockListItemModel>().photoUrl
                    nickname = getModel<BlockListItemModel>().nick
                }
                PersonalInfoDetailActivity.startActivity(this@BlockListActivity, info)
            }
        }
        // showLoading triggers the first refresh, so the first page is requested as soon as the
        // view is set up.
        mViewBind.page.onRefresh {
            mViewModel.getBlocklist(index)
        }.showLoading()
        mViewBind.page.onLoadMore {
            mViewModel.getBlocklist(index)
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.blockListResult.observe(this) {
            parseState(it,{
                // The first page (again on a refresh) replaces the rows shown; each later page is appended.
                mViewBind.page.addData(it.blackUserList)
                mViewBind.rv.showContent()
                mViewBind.page.showContent()
            },{
                mViewBind.page.showError()
            })
        }
        mViewModel.blockResult.observe(this){
            parseState(it,{
                // Removing from the list and then notifying the adapter with the same position
                // keeps the data and the displayed rows aligned.
                mViewBind.rv.mutable.removeAt(delIndex)
                mViewBind.rv.bindingAdapter.notifyItemRemoved(delIndex)
                ToastUtil.showToast(getString(R.string.text_remove_success))
            },{
                // On failure the row stays and the server's message is shown.
                ToastUtil.showToast(it.errorMsg)
            })
        }
    }

    private class RemoveClickHandler(private val activity: BlockListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
        override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
            BlockDialog.Build(activity).setTitle(activity.getString(R.string.text_confirm_to_remove_block)).setConfirmClickAction{
                // The position is read when the user confirms, not when the dialog opens, so it
                // reflects rows that shifted while the dialog was open.
                activity.delIndex = holder.adapterPosition
                activity.mViewModel.deleteBlock(holder.getModel<BlockListItemModel>().blackUserId)
            }.show()
        }
    }

}
