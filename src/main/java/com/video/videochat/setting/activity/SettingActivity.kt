/*
 * Wires each settings row to its action. The cache size is read from and cleared in cacheDir. The
 * do-not-disturb switch goes to SettingViewModel and is reconciled with UserConfig when the answer
 * comes back. Deleting the account and logging out both end in LogoutActivity after a confirmation
 * dialog.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivitySettingLayoutBinding
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.setting.vm.SettingViewModel
import com.video.videochat.utils.CacheUtils
import com.video.videochat.utils.ToastUtil

/**
 * Settings: account security, the block list, clearing the cache, do-not-disturb, deleting the
 * account and logging out.
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingLayoutBinding>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(SettingActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).titleBarMarginTop(mViewBind.titleLayout).init()
        mViewBind.titleLayout.setTitle(getString(R.string.text_settings))
        mViewBind.titleLayout.onBackListener { finish() }
        mViewBind.accountSafetyLayout.setOnClickListener { AccountSecurityActivity.startActivity(this) }
        mViewBind.blocklistLayout.setOnClickListener { startActivity(BlockListActivity::class.java) }
        mViewBind.clearCacheLayout.setOnClickListener {
            // The size is read again after clearing, so the label shows what remains rather than
            // the old figure.
            CacheUtils.clear(cacheDir)
            showCacheSize()
            ToastUtil.showToast(R.string.text_clean_success)
        }
        mViewBind.doNotDisturb.isChecked = UserConfig.onOffDoNotDisturb == 1
        // By the time the click runs the switch has already flipped, so isChecked is the state the
        // user asked for, sent as 1 or 0.
        mViewBind.doNotDisturb.setOnClickListener {
            mViewModel.doNotDisturb(if (mViewBind.doNotDisturb.isChecked) 1 else 0)
        }
        mViewBind.accountCancelLayout.setOnClickListener {
            confirm(R.string.text_confirm_delete_account) { mViewModel.deleteAccount() }
        }
        mViewBind.logoutLayout.setOnClickListener {
            // Logging out makes no server call here; LogoutActivity starts as soon as the user
            // confirms.
            confirm(R.string.text_confirm_logout) { ActivityUtils.startActivity(LogoutActivity::class.java) }
        }
    }

    override fun initData() {
        showCacheSize()
    }

    override fun createObserver() {
        mViewModel.doNotDisturbResult.observe(this) {
            // On failure the switch is set back from UserConfig, which still holds the last
            // confirmed value, undoing the user's tap.
            parseState(it, { res ->
                UserConfig.setOnOffDoNotDisturb(res.disturbStatus)
                // On success the switch follows the server's disturbStatus, not the state the user
                // tapped, and UserConfig is updated first.
                mViewBind.doNotDisturb.isChecked = res.disturbStatus == 1
            }, { e ->
                mViewBind.doNotDisturb.isChecked = UserConfig.onOffDoNotDisturb == 1
                ToastUtil.showToast(e.errorMsg)
            })
        }
        mViewModel.deleteAccountResult.observe(this) {
            parseState(it, {
                // A deleted account goes through the same LogoutActivity as a normal logout.
                ActivityUtils.startActivity(LogoutActivity::class.java)
            }, { e ->
                ToastUtil.showToast(e.errorMsg)
            })
        }
    }

    private fun showCacheSize() {
        // Formats the byte count of cacheDir with a unit chosen by its size.
        mViewBind.cacheSize.text = ConvertUtils.byte2FitMemorySize(CacheUtils.getCacheSize(cacheDir))
    }

    private fun confirm(message: Int, action: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton(R.string.text_cancel, null)
            .setPositiveButton(R.string.text_confirm) { _, _ -> action() }
            .show()
    }
}
