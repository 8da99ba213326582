/*
 * Shows a web page in a full-screen WebView, started through the companion's startActivity, which
 * passes a URL, an optional title and an optional user profile as intent extras. initView reads
 * those extras, starts loading the page and then calls bindListener to set up the settings, the
 * chrome client and a JavaScript bridge backed by this activity. Page scripts call getH5ParamObj
 * to get a JSON bundle of session, device and profile values, and toBack to close the screen. File
 * chooser requests from the page are held in companion fields, handled by a system picker and
 * answered in onActivityResult.
 */
package com.video.videochat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityWebLayoutBinding
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.utils.DeviceUtils
import java.util.concurrent.FutureTask

class WebActivity : BaseActivity<BaseViewModel, ActivityWebLayoutBinding>() {

    companion object {
        private const val MAX_PROGRESS = 100                //最大进度
        private const val WEB_URL = "web_url"                //地址
        private const val TITLE = "title"                //标题

        /**
         * This lives in the companion, so every WebActivity instance shares it, and the UrlObject
         * defaults read whichever profile the latest initView stored.
         */
        private var userInfo: UserInfoBean? = null

        //网页文件选择回调
        private var mUploadMsg: ValueCallback<Uri>? = null
        /**
         * onActivityResult answers mFilePathCallback first when both are set, and each callback is
         * cleared once answered so that a request gets a single reply.
         */
        private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

        /**
         * The extra keys here must match the ones read in initView; an empty title hides the title
         * bar there.
         */
        fun startActivity(context: Context, url: String, title: String? = "", userInfo: UserInfoBean? = null) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(WEB_URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra("userInfo", userInfo)
            context.startActivity(intent)
        }

    }

    var mWebUrl: String? = null                                       //web地址


    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false).apply {
            hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        }
        immersionBar.init()

        mWebUrl = intent?.getStringExtra(WEB_URL)
        // This stores null too, so a launch without a profile clears the values that later pages
        // receive.
        userInfo = intent?.getSerializableExtra("userInfo") as UserInfoBean?
        if (TextUtils.isEmpty(mWebUrl)) {
            finish()
            return
        }
        val mTitle = intent.getStringExtra(TITLE)
        if (mTitle.isNullOrEmpty()) {
            mViewBind.titleLayout.visibility = View.GONE
        } else {
            mViewBind.titleLayout.visibility = View.VISIBLE
            mViewBind.titleLayout.setTitle(mTitle)
            mViewBind.titleLayout.onBackListener {
                finish()
            }
        }
        // Loading starts here, before bindListener applies settings and registers the bridge.
        mWebUrl?.let { mViewBind.webview.loadUrl(it) }
        bindListener()
    }


    override fun initData() {

    }

    private fun bindListener() {
        val settings = mViewBind.webview.settings              //获取设置
        settings.apply {
            javaScriptEnabled = true //可用JS
            domStorageEnabled = true //设置适应Html5的一些方法
            allowFileAccess = true
            this.useWideViewPort = true
            this.loadWithOverviewMode = true
            this.setSupportZoom(false)
            this.builtInZoomControls = true//启用内置缩放
            this.displayZoomControls = true //显示缩放按钮
            defaultTextEncodingName = "UTF-8"
            // Offline, cached copies are used even when stale, and the network is tried only when
            // nothing is cached.
            cacheMode =
                if (NetworkUtils.isConnected())  WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(mViewBind.webview, true)

        mViewBind.webview.webChromeClient = WebChromeClientImpl()

        //与JS消息进行通信
        mViewBind.webview.addJavascriptInterface(this, "walletObject");

        // The same activity is registered a second time, so scripts can reach getH5ParamObj and
        // toBack under either walletObject or urlParams.
        mViewBind.webview.addJavascriptInterface(this, "urlParams");
    }

    data class UrlObject(
        @Transient val context: Context,
        val host: String? = AppEnvConfig.API_ENV_URL,
        val token: String? = UserConfig.token,
        val webHeight: Int = SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()),  //状态栏高度(dp)
        val bottomHeight: Int = 0,  //底部安全区域高度
        val language: String = AppConfigData.appLanguage,
        val anchorId: String? = userInfo?.userId,
        val deviceType: String = "android",
        val isShowTitleLayout: Boolean = true,
        val showType:Boolean = true,
        val btnFlag:Boolean = true,
        val userId: String? = userInfo?.userId,
        val accountType: Int? = userInfo?.identity,
        val sex: Int? = userInfo?.sex,
        val nic: String? = userInfo?.nickname,
        val avatarUrl: String? = userInfo?.avatarUrl,
        val appVersion: String = "1.0.0",
        val deviceId: String? = DeviceUtils.getDeviceId(),
        val appName: String = "gpstore_kkpro",
    ) : BaseModel()

    /**
     * Page scripts call this on a WebView background thread: the FutureTask runs the URL lookup on
     * the UI thread and get() blocks until it returns. The result is a JSON string that the page
     * must parse.
     */
    @JavascriptInterface
    fun getH5ParamObj(): String {
        // Only a page of the origin the app opened (mWebUrl) gets the session and the profile; the
        // page's address is read on the UI thread, where the WebView answers.
        val page = FutureTask { Uri.parse(mViewBind.webview.url ?: "") }.also { runOnUiThread(it) }.get()
        val app = Uri.parse(mWebUrl ?: "")
        /**
         * All three parts must match. For example, an app URL with no port and a page on the same
         * host with port 8443 report -1 and 8443, so that page gets "{}". An http page against an
         * https app URL also fails on scheme.
         */
        if (page.scheme != app.scheme || page.host != app.host || page.port != app.port) return "{}"
        return GsonUtils.toJson(UrlObject(this))
    }


    /**
     * This finishes the activity directly, without walking back through the WebView history the
     * way the back key does.
     */
    @JavascriptInterface
    fun toBack() {
        finish()
    }

    inner class WebChromeClientImpl : WebChromeClient() {

        /**
         * The bar stays visible until progress reaches exactly 100. The isFinishing check skips
         * view updates once the activity is closing.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {//设置进度
            if (!isFinishing) {
                if (newProgress == MAX_PROGRESS) {
                    mViewBind.progressView.visibility = View.GONE
                } else {
                    mViewBind.progressView.visibility = View.VISIBLE
                }
                mViewBind.progressView.progress = newProgress
            }
        }

        /**
         * This single-file path stores its callback, which onActivityResult answers with the
         * returned data URI or null.
         */
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, mediaType: String?, capture: String?) {
            mUploadMsg = uploadMsg

            openImageChooserActivity(mediaType)
        }


        /**
         * Returning true commits this activity to answering filePathCallback. With no accept
         * types, the callback is dropped and false leaves the WebView to cancel the request. Only
         * the first accept type is used, and an empty one widens to any type.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {

            mFilePathCallback = filePathCallback
            if (fileChooserParams != null &&
                fileChooserParams.acceptTypes != null &&
                fileChooserParams.acceptTypes.isNotEmpty()
            ) {
                var acceptType: String? = fileChooserParams.acceptTypes[0]
                if (TextUtils.isEmpty(acceptType)) {
                    acceptType = "*/*"
                }
                openImageChooserActivity(acceptType)
                return true
            }
            mFilePathCallback = null
            return false
        }
    }

    /**
     * 打开系统文件选择器
     */
    private fun openImageChooserActivity(type: String?) {
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream. The request
        // code must match the one checked in onActivityResult.
        val i: Intent = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.setType(type)
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 0x2710)
    }

    /**
     * 将选择结果回传给 onShowFileChooser 的回调
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != 0x2710 || mFilePathCallback == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK && intent != null) {
            val dataString: String? = intent.getDataString()
            val clipData = intent.clipData
            if (clipData != null) {
                // One URI is taken per picked item, in clip order.
                results = Array(clipData.itemCount) {
                    clipData.getItemAt(it).uri
                }
            }
            // When a single data URI is present, it replaces any clip array, so results then holds
            // exactly that one URI.
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }
        // A cancelled pick still sends null, which tells the WebView the chooser closed with
        // nothing selected.
        if (mFilePathCallback != null) mFilePathCallback?.onReceiveValue(results)
        mFilePathCallback = null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x2710) {
            if (null == mUploadMsg && null == mFilePathCallback) {
                return
            }
            // This value feeds only the single-file callback. A cancelled result or one with no
            // data yields null.
            var result = if (data == null || resultCode != RESULT_OK) null else data.getData()
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (null != mUploadMsg) {
                mUploadMsg?.onReceiveValue(result)
                mUploadMsg = null
            }
        }
    }

    /**
     * Back steps through the page history first and only leaves the activity once there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (mViewBind.webview.canGoBack()) {
            mViewBind.webview.goBack()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * The status bar is instead set up by initView's own ImmersionBar call.
     */
    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent ViewGroup, then stopped, stripped of JavaScript
        // and history, and destroyed last.
        val parent: ViewGroup = mViewBind.webview.parent as ViewGroup
        parent.removeView(mViewBind.webview)
        mViewBind.webview.stopLoading()
        mViewBind.webview.settings.javaScriptEnabled = false
        mViewBind.webview.clearHistory()
        mViewBind.webview.removeAllViews()
        mViewBind.webview.destroy()
    }

}
