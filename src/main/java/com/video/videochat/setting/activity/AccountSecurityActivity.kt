/*
 * Shows the account security screen with the user's ID, avatar, nickname, a bound-account row and
 * a security grade. initData builds a Google sign-in client and requests the account list. The
 * list observer stores the response in account and fills the views. Tapping the row starts Google
 * sign-in only when that response has an empty records list. The sign-in result's email and id go
 * to bindAccount, and a successful bind requests the list again so the screen redraws with the new
 * account.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityAccountSecurityBinding
import com.video.videochat.setting.bean.GetAccountResBean
import com.video.videochat.setting.vm.SettingViewModel
import com.video.videochat.utils.ToastUtil

class AccountSecurityActivity : BaseActivity<SettingViewModel,ActivityAccountSecurityBinding>(){

    /**
     * The same value 8 is used as the activity request code and as the account type passed to
     * bindAccount.
     */
    private val LOGIN_TYPE_GOOGLE=8
    private lateinit var googleSignInClient: GoogleSignInClient

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(AccountSecurityActivity::class.java)
        }
    }
    /**
     * Stays null until the first list response arrives, so taps on the account row before then do
     * nothing.
     */
    var account: GetAccountResBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        val statusBarConfig = ImmersionBar.with(this, false)
        statusBarConfig.titleBarMarginTop(mViewBind.titleLayout)
        statusBarConfig.init()
        mViewBind.titleLayout.onBackListener{
            finish()
        }
        mViewBind.accountLayout.setOnClickListener(View.OnClickListener {
            // Google sign-in is only offered while no account is bound yet
            account?.let {
                // A null records list gives null == 0, which is false, so sign-in starts only for
                // a non-null empty list.
                if(it.records?.size==0){
                    startActivityForResult(googleSignInClient.signInIntent, LOGIN_TYPE_GOOGLE);
                }

            }

        })
    }

    override fun initData() {
        mViewBind.titleLayout.setTitle(getString(R.string.text_account_security))
        mViewBind.userId.text="ID: " +UserConfig.userId
        mViewBind.avatarUrl.setAvatarUrl(UserConfig.avatarUrl)
        mViewBind.nick.text=UserConfig.nickname

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // The client is created before the list request, and account is set only from that
        // request's response, so the click handler cannot reach the lateinit client before it is
        // set.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        mViewModel.getAccountList(BaseModel())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(LOGIN_TYPE_GOOGLE==requestCode){
            try {
                val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Reading result throws when sign-in failed or was cancelled; the catch below
                // turns that into the bind-failed toast.
                accountTask.result.let {
                    mViewModel.bindAccount(LOGIN_TYPE_GOOGLE,it.email,it.id)
                }
            }catch (e:Exception){
                ToastUtil.showToast(R.string.text_bind_failed)
            }

        }
    }

    override fun createObserver() {
        mViewModel.accountListResult.observe(this){
            parseState(it, { res ->
                account=res
                // With empty records and a bonus of zero, the description and gold icon keep
                // whatever the layout defines.
                if(res.records?.size==0){
                    if(res.bonusGoldCoins>0){
                        mViewBind.accountDescription.text=getString(R.string.text_bind_google_get_icon,res.bonusGoldCoins)
                        mViewBind.goldIcon.visibility=View.VISIBLE
                    }
                }else{
                    // A null records list also lands here, showing an empty description and hiding
                    // the arrow and icon.
                    mViewBind.accountDescription.text=res.records?.get(0)?.accountNumber?:""
                    mViewBind.icRightArrow.visibility=View.GONE
                    mViewBind.goldIcon.visibility=View.GONE
                }
                mViewBind.safetyGrade.apply {
                    // Only a level of exactly 0 counts as low; any other value, negative included,
                    // shows high.
                    if(res.accountSecurityLevel==0){
                        text=getString(R.string.text_string_low)
                        setTextColor(resources.getColor(R.color.F05F59))
                    }else{
                        text=getString(R.string.text_string_high)
                        setTextColor(resources.getColor(R.color.color_54B776))
                    }
                }

            }, { })

        }

        mViewModel.bindAccountResult.observe(this){
            parseState(it, {
                // Reloading after a successful bind fills records, so later taps on the row no
                // longer start sign-in.
                mViewModel.getAccountList(BaseModel())
            })
        }
    }
}
