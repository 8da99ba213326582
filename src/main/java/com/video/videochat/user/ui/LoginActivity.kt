/*
 * Drives the login screen: a visitor or Google login, gated behind agreeing to the user agreement,
 * goes to LoginViewModel, and its loginResult and registerResult streams deliver the account data.
 * A successful result is stored in UserConfig and then used to log in to the NIM messaging
 * service, whose success opens MainActivity and finishes this screen. Google login first passes
 * through the Google sign-in activity and onActivityResult before reaching the view model. On
 * error -1280 the screen registers a visitor instead of logging in. The loading indicator is shown
 * on each login tap and dismissed when a result or a Google error comes back.
 */
package com.video.videochat.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityLoginLayoutBinding
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.dialog.UserAgreementDialog
import com.video.videochat.user.vm.LoginViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.ToastUtil
import com.video.videochat.view.pagegridlayout.ILog

/**
 * @Description:登录页面
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginLayoutBinding>(), View.OnClickListener {

    /**
     * Assigned in initData; tapping the Google button before that would throw because the property
     * is lateinit.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    //登录方式

    companion object {
        private const val LOGIN_TYPE_VISITOR: Int = 10       //游客登录

        /**
         * Also used as the request code for the Google sign-in activity, so onActivityResult
         * matches on 8.
         */
        private const val LOGIN_TYPE_GOOGLE: Int = 8       //谷歌登录

        fun startActivity(context: Context) {
            context.startActivity(LoginActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The bar is configured here by hand to hide the status bar, and immersionEnabled returns
        // false.
        ImmersionBar.with(this, false).run {
            hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            init()
        }
        mViewBind.visitorLoginLayout.setOnClickListener(this)
        mViewBind.googleLoginLayout.setOnClickListener(this)
        mViewBind.tvTermsService.setOnClickListener(this)
        mViewBind.tvPrivcayPoilcy.setOnClickListener(this)
        mViewBind.tvAgreeProtocol.text = getString(R.string.text_agree_protocol, getString(R.string.app_name))
        // Under forced VIP both login buttons get white backgrounds with dark text, the agreement
        // line turns white and the two links take the color_F0D859 colour.
        if (VipHelper.isForceVip()) {
            mViewBind.googleLoginLayout.setBackgroundResource(R.color.white)
            mViewBind.tvGoogle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mViewBind.visitorLoginLayout.setBackgroundResource(R.color.white)
            mViewBind.tvVisitor.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mViewBind.tvAgreeProtocol.setTextColor(ContextCompat.getColor(this, R.color.white))
            mViewBind.tvAnd.setTextColor(ContextCompat.getColor(this, R.color.white))
            mViewBind.tvTermsService.setTextColor(ContextCompat.getColor(this, R.color.color_F0D859))
            mViewBind.tvPrivcayPoilcy.setTextColor(ContextCompat.getColor(this, R.color.color_F0D859))
        }
    }

    override fun initData() {
        // Default sign-in plus email, because the account's email is sent with its id in the
        // Google login request.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    /**
     * 网易云登录
     */
    private fun onLoginNim(account: String, token: String) {
        // 在这里直接使用同步到云信服务器的帐号和token登录。
        val loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(account, token).build()

        // Success opens MainActivity and finishes this screen. Failure and exception are handled
        // the same way: both call AppUtil.loginFailUtils and show the login-failed toast.
        NIMClient.getService(AuthService::class.java).login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo?) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    ActivityUtils.finishActivity(mActivity)
                }

                override fun onFailed(code: Int) {
                    AppUtil.loginFailUtils(mActivity)
                    ToastUtil.showToast(resources.getString(R.string.text_login_fail))
                }

                override fun onException(exception: Throwable) {
                    AppUtil.loginFailUtils(mActivity)
                    ToastUtil.showToast(resources.getString(R.string.text_login_fail))
                }
            })
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this) {
            // On success the server's account fields are stored in UserConfig and login status is
            // set to 1. The userId and imToken are then read back from UserConfig for the NIM
            // login.
            parseState(it, { data ->
                dismissLoading()
                UserConfig.setLoginStatus(1)
                UserConfig.setToken(data.token)
                UserConfig.setUserId(data.userId)
                UserConfig.setAvatarUrl(data.avatarUrl)
                UserConfig.setNickname(data.nick)
                UserConfig.setImToken(data.imToken)
                UserConfig.setSex(data.sex)
                UserConfig.setAccountType(data.accountType)
                UserConfig.setOnOffDoNotDisturb(data.onOffDoNotDisturb)
                onLoginNim(UserConfig.userId, UserConfig.imToken)
            }, { error ->
                dismissLoading()
                // Error -1280 switches to visitor registration with an empty visitor request; any
                // other error only shows its message.
                if (error.errCode == -1280) {
                    //如果游客登录账号不存在，上报游客注册事
                    AdjustEventUtils.trackEvent("ow8tub")
                    //游客注册
                    mViewModel.register(RegisterReqBean(LOGIN_TYPE_VISITOR, null, null))
                } else {
                    ToastUtil.showToast(error.errorMsg)
                }
            })
        }
        mViewModel.registerResult.observe(this) {
            // Handled like a login result, with one extra tracked event carrying the new userId
            // before the NIM login.
            parseState(it, { data ->
                dismissLoading()
                UserConfig.setLoginStatus(1)
                UserConfig.setToken(data.token)
                UserConfig.setUserId(data.userId)
                UserConfig.setAvatarUrl(data.avatarUrl)
                UserConfig.setNickname(data.nick)
                UserConfig.setImToken(data.imToken)
                UserConfig.setSex(data.sex)
                UserConfig.setAccountType(data.accountType)
                UserConfig.setOnOffDoNotDisturb(data.onOffDoNotDisturb)
                AdjustEventUtils.trackEvent("rtojym", data.userId)
                onLoginNim(UserConfig.userId, UserConfig.imToken)
            }, { error ->
                dismissLoading()
                if (error.errCode == -1280) {
                    //如果游客登录账号不存在，上报游客注册事
                    AdjustEventUtils.trackEvent("ow8tub")
                    //游客注册
                    mViewModel.register(RegisterReqBean(LOGIN_TYPE_VISITOR, null, null))
                } else {
                    ToastUtil.showToast(error.errorMsg)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // Both login buttons go through judgeAgreement, so their action runs at once or only after
        // the dialog's continue button. The two text links open the documents without that check.
        when (v?.id) {
            R.id.visitor_login_layout -> {
                judgeAgreement {
                    showLoading()
                    mViewModel.login(RegisterReqBean(LOGIN_TYPE_VISITOR, null, null))
                }
            }

            R.id.google_login_layout -> {
                judgeAgreement {
                    showLoading()
                    // Loading stays up across the Google activity. It is dismissed by the login
                    // observer or, on error, in onActivityResult.
                    startActivityForResult(googleSignInClient.signInIntent, LOGIN_TYPE_GOOGLE)
                }
            }

            R.id.tv_terms_service -> {
                WebActivity.startActivity(mContext, "https://pages.app.example/term/index.html")
            }

            R.id.tv_privcay_poilcy -> {
                WebActivity.startActivity(mContext, "https://pages.app.example/privacy/index.html")
            }

            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // splashView follows this activity's lifecycle: onResume, onPause and onDestroy are each
        // forwarded to it after the super call.
        mViewBind.splashView.onResume()
    }

    override fun onPause() {
        super.onPause()

        mViewBind.splashView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        mViewBind.splashView.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == LOGIN_TYPE_GOOGLE) {
            try {
                // Task.result throws when sign-in failed or was cancelled, which lands in the
                // catch. On success the account's email and id go into the login request.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).result
                mViewModel.login(RegisterReqBean(LOGIN_TYPE_GOOGLE, account.email, account.id))
            } catch (e: Exception) {
                // Without this, the loading indicator shown on tap would stay up after a failed
                // sign-in.
                dismissLoading()
                ILog.i(e.message.toString())
            }
        }

    }

    /**
     * 判断用户是否已经同意用户协议
     */
    private fun judgeAgreement(function: () -> Unit) {
        // Once the flag is set the action runs immediately. Otherwise the dialog holds the action
        // as its callback and runs it only after the user continues; cancel drops it.
        if (AppConfigData.agreeAgreement) {
            function.invoke()
        } else {
            UserAgreementDialog(mContext, function).show()
        }
    }

}
