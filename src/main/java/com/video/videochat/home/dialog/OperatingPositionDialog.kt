/*
 * Shows a promotional message from a MsgItemBean and turns the confirm tap into navigation.
 * setData stores the bean and shows or hides the image, title, text, button and close icon
 * depending on which fields are non-empty. It reads the view binding, so initView must have run
 * first. The confirm listener reads the stored bean at tap time and branches on linkType. The
 * targets are in-app screens chosen by url, web pages in WebActivity with or without the user's
 * profile, or external links handed to any app that can view them.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogOperatingPositionLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.bean.MsgItemBean

/** 运营位弹框 */
class OperatingPositionDialog(context: Context) : BaseDialog(context) {

    lateinit var mViewBind: DialogOperatingPositionLayoutBinding

    override fun initView() {
        mViewBind = DialogOperatingPositionLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.ivClose.setOnClickListener { dismiss() }
        mViewBind.tvConfirm.setOnClickListener {

            // Nothing happens if setData was never called, since mMsgData is then null; a null url
            // only dismisses.
            mMsgData?.run {
                if (url != null) {
                    // A linkType outside the companion constants matches no branch, so the tap
                    // does nothing and the dialog stays open.
                    when (linkType) {
                        NO_JUMP -> this@OperatingPositionDialog.dismiss()
                        APP_JUMP -> { // 应用内跳转
                            // Here url holds a code rather than an address and is compared with
                            // the string form of the IntegerType.One and IntegerType.Two indexes;
                            // any other value opens nothing but still dismisses.
                            if (url == IntegerType.One.index.toString()) {
                                ActivityUtils.startActivity(CoinBuyActivity::class.java)
                            } else if (url == IntegerType.Two.index.toString()) {
                                CoinVipGiftActivity.startActivity(
                                    mContext,
                                    CoinVipGiftType.VIP
                                )
                            }
                            this@OperatingPositionDialog.dismiss()
                        }
                        H5_INSIDE_LINK -> { // 内链跳转 不带参数
                            // This branch opens the page without dismissing, so the dialog is
                            // still showing when the user comes back.
                            WebActivity.startActivity(mContext, url!!, this.title)
                        }
                        H5_INSIDE_ARGUMENTS_LINK -> { // 内链跳转 带参数
                            val userInfoBean = UserInfoBean().apply {
                                userId = UserConfig.userId
                                avatarUrl = UserConfig.avatarUrl
                                // UserConfig.sex must be set, or the non-null assertion throws
                                // before the page opens.
                                sex = UserConfig.sex!!
                                nickname = UserConfig.nickname
                                identity = UserConfig.accountType
                            }
                            WebActivity.startActivity(mContext, url!!, this.title, userInfoBean)
                            this@OperatingPositionDialog.dismiss()
                        }
                        H5_EXTERNAL_LINK -> {
                            // H5外链跳转不带参数
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // resolveActivity returns null when no installed app handles
                            // ACTION_VIEW for this uri; the launch is then skipped and the dialog
                            // just closes.
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                    )
                                )
                            }
                            this@OperatingPositionDialog.dismiss()
                        }
                        H5_EXTERNAL_ARGUMENTS_LINK -> {
                            // H5外链跳转 增加用户id参数
                            val uri = Uri.parse(url + "?userId=" + UserConfig.userId)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                    )
                                )
                            }
                            this@OperatingPositionDialog.dismiss()
                        }
                    }
                } else {
                    this@OperatingPositionDialog.dismiss()
                }
            }
        }
    }


    /**
     * linkType values that the confirm handler understands; 2 and 3 have no constant and fall
     * through the when.
     */
    companion object {
        // 0-无跳转 1-应用内跳转 4-无参内链跳转 5-有参内链跳转 6-无参外链 7-有参外链
        const val NO_JUMP = 0
        const val APP_JUMP = 1
        const val H5_INSIDE_LINK = 4
        const val H5_INSIDE_ARGUMENTS_LINK = 5
        const val H5_EXTERNAL_LINK = 6
        const val H5_EXTERNAL_ARGUMENTS_LINK = 7
    }


    private var mMsgData: MsgItemBean? = null

    fun setData(msgData: MsgItemBean) {
        this.mMsgData = msgData
        // closeButtonStatus 0 shows the close icon; any other value hides it and also blocks back
        // press and outside taps, leaving the confirm button as the way out.
        mViewBind.ivClose.isVisible = when {
            msgData.closeButtonStatus == 0 -> {
                true
            }
            else -> {
                // 不显示关闭按钮不允许点击外部关闭
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                false
            }
        }

        // 头图
        mViewBind.ivOperation.isVisible = !msgData.picUrl.isNullOrEmpty()
        msgData.picUrl?.let {
            mViewBind.ivOperation.loadImage(it, 0)
        }

        // 标题
        mViewBind.tvOperationTitle.isVisible = !msgData.title.isNullOrEmpty()
        if (!msgData.title.isNullOrEmpty()) mViewBind.tvOperationTitle.text = msgData.title

        // 内容
        mViewBind.tvOperationDesc.isVisible = !msgData.content.isNullOrEmpty()
        if (!msgData.content.isNullOrEmpty()) mViewBind.tvOperationDesc.text = msgData.content

        //按钮文案
        mViewBind.tvConfirm.isVisible = !msgData.button.isNullOrEmpty()
        if (!msgData.button.isNullOrEmpty()) mViewBind.tvConfirm.text = msgData.button
    }

}
