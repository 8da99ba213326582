/*
 * Shows the user agreement and privacy policy prompt. Its two links open the documents in
 * WebActivity. Cancel closes the dialog without storing anything. Continue closes it, records
 * agreement in AppConfigData and then runs the optional callback.
 */
package com.video.videochat.user.dialog

import android.content.Context
import android.view.LayoutInflater

import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.databinding.DialogUserAgreementLayoutBinding

/**
 * @Description: 用户协议、隐私政策弹框
 */
class UserAgreementDialog(context: Context, var callback: (() -> Unit)?) : BaseDialog(context) {

    override fun initView() {
        val binding = DialogUserAgreementLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.apply {

            tvTermsService.setOnClickListener {
                WebActivity.startActivity(this@UserAgreementDialog.mContext, "https://pages.app.example/term/index.html")
            }

            tvPrivacyPolicy.setOnClickListener {
                WebActivity.startActivity(this@UserAgreementDialog.mContext, "https://pages.app.example/privacy/index.html")
            }

            tvCancel.setOnClickListener { dismiss() }

            tvName.text = mContext.getString(R.string.text_welcome_to_app, mContext.getString(R.string.app_name))

            tvAgreeProtocol.text = mContext.getString(R.string.text_agree_protocol, mContext.getString(R.string.app_name))

            tvContinue.setOnClickListener {

                dismiss()

                // The flag is set before the callback runs, so later agreement checks pass
                // straight through without showing this dialog again. With a null callback the
                // dialog only dismisses and records agreement.
                AppConfigData.agreeAgreement = true
                callback?.invoke()
            }
        }
    }
}
