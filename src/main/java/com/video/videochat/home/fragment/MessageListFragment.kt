/*
 * Lists the IM recent conversations queried from the NIM message service, newest first. It reloads
 * them on each resume, on pull-to-refresh and on IM events posted over EventBus. Each row looks up
 * the user's name and avatar, falls back to the contact id, and caps the unread badge. The notice
 * account's conversation opens the notification page, and any other opens the chat. After every
 * load, while the host activity is resumed, MainActivity is asked to update its unread count.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConstant
import com.video.videochat.databinding.FragmentMessageListLayoutBinding
import com.video.videochat.databinding.ItemMessageDialogueBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.NotificationActivity
import com.video.videochat.im.activity.SearchActivity
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.utils.TimeUtils
import org.greenrobot.eventbus.Subscribe

/**
 * The messages tab: the IM conversations, newest first, with their unread counts; the notice
 * account's row opens the notifications, any other the chat. The title's right button searches.
 */
class MessageListFragment : BaseFragment<MainViewModel, FragmentMessageListLayoutBinding>() {

    /**
     * Turns on EventBus delivery, which the subscriber at the end of the class relies on.
     */
    override fun registerEvent(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleLayout.setTitle(R.string.text_message)
        mViewBind.titleLayout.getBackBtn().visibility = View.GONE
        mViewBind.titleLayout.setRightImageViewBtn(R.mipmap.ic_search)
        mViewBind.titleLayout.onRightBackListener { SearchActivity.startActivity(mActivity) }
        mViewBind.dsvView.visibility = View.GONE
        mViewBind.rvMessageList.linear().setup {
            addType<RecentContact>(R.layout.item_message_dialogue)
            onBind {
                val contact = getModel<RecentContact>()
                val binding = getBinding<ItemMessageDialogueBinding>()
                // A user that MsgUtils doesn't know gives null, and the row then shows the raw
                // contact id and no avatar.
                val user = MsgUtils.getUserInfo(contact.contactId)
                binding.tvDialogueName.text = user?.name ?: contact.contactId
                binding.ivDialogueIcon.loadCircleImage(user?.avatar)
                binding.tvDialogueContent.text =
                    MsgUtils.getMessageContent(contact.msgType.toString(), contact.content.orEmpty(), context)
                binding.tvDialogueDate.text = TimeUtils.getLocationTime(contact.time)
                binding.tvDialogueNum.visibility = if (contact.unreadCount > 0) View.VISIBLE else View.GONE
                // Counts over 99 show as 99+, so 150 reads 99+; a zero count hides the badge.
                binding.tvDialogueNum.text = if (contact.unreadCount > 99) "99+" else contact.unreadCount.toString()
                binding.ivSelectorDelete.visibility = View.GONE
                binding.osvOnlineState.visibility = View.GONE
            }
            onClick(R.id.ll_item) {
                val contactId = getModel<RecentContact>().contactId
                // The notice account's conversation never opens the chat page.
                if (contactId == AppConstant.NOTICE_ID) {
                    NotificationActivity.startActivity(mActivity)
                } else {
                    ChatMessageActivity.startActivity(mActivity, contactId)
                }
            }
        }
        // Recent contacts arrive as one whole list, so only refresh is offered.
        mViewBind.prlRefresh.setEnableLoadMore(false)
        mViewBind.prlRefresh.onRefresh { loadContacts() }
    }

    override fun createObserver() {
        mViewModel.bannerListValueResBean.observe(viewLifecycleOwner) {
            parseState(it, { res -> mViewBind.banner.setData(res.records) })
        }
    }

    override fun initData() {
        // The banner records come back through bannerListValueResBean, which createObserver
        // watches.
        mViewModel.bannerListValue(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while another page was on top.
        loadContacts()
    }

    private fun loadContacts() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // The callback can arrive after the view is destroyed; nothing is touched
                    // then.
                    if (_binding == null) return
                    // A null result shows as an empty list, and the empty state comes up.
                    val contacts = result.orEmpty().sortedByDescending { it.time }
                    mViewBind.rvMessageList.models = contacts
                    if (contacts.isEmpty()) mViewBind.prlRefresh.showEmpty() else mViewBind.prlRefresh.showContent()
                    // Ends the refresh animation whether or not any rows came back.
                    mViewBind.prlRefresh.finish()
                    // Only while Main is in front: its badge update makes no conversation the open one
                    if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                        (activity as? MainActivity)?.onNimUnReadNum()
                    }
                }
            })
    }

    /** New messages, read ones and changed conversations reload the list. */
    @Subscribe
    fun onMessageEvent(event: EventBusBean<Any>) {
        // Other event keys are ignored, and the binding check skips events that arrive after the
        // view is gone.
        when (event.key) {
            "im_message_Update", "im_message_Unread", "im_recent_contact" -> if (_binding != null) loadContacts()
        }
    }
}
