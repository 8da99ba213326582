/*
 * Prompts for an app update using an AppUpdate bean. bindData stores the bean, loads the Arabic or
 * English artwork based on the current language, and may lock the dialog open. The upgrade button
 * then opens the stored download link in whatever app handles ACTION_VIEW, without dismissing the
 * dialog.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.view.isGone
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogUpdateInfoLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.setting.data.LanguageUtil

class UpdateInfoDialog(context: Context) : BaseDialog(context) {

    lateinit var mViewBind: DialogUpdateInfoLayoutBinding

    override fun initView() {
        mViewBind = DialogUpdateInfoLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.ivUpgradeClose.setOnClickListener {
            dismiss()
        }
        mViewBind.txtUpgradeNow.setOnClickListener {
            mUpdate?.let {
                try {
                    mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.dowloadUrl)))
                } catch (e: Exception) {
                    // no app can open the download link
                }
            }
        }
    }

    private var mUpdate: GlobalConfigurationResBean.AppUpdate? = null


    fun bindData(bean: GlobalConfigurationResBean.AppUpdate) {
        this.mUpdate = bean
        bean.run {
            val url = if (LanguageUtil.isArLanguage()) arPhotoUrl else enPhotoUrl
            mViewBind.ivUpgrade.loadImage(url, 0)
            // && binds tighter than ||, so the dialog is forced when isForceUpdate is 1 or when
            // version contains 1.0.0. For example, 11.0.0 also matches, while 1.2.0 with
            // isForceUpdate 0 stays closable.
            if (isForceUpdate == 1 || !version.isNullOrEmpty() && version!!.contains("1.0.0")) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                mViewBind.ivUpgradeClose.isGone = true
            }
        }
    }
}
