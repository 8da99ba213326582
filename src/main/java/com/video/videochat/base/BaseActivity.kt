package com.video.videochat.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.utils.LoadingDialog
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base of the app's screens: builds [mViewBind] and [mViewModel] from the type arguments, sets the
 * binding as content and then calls initView, createObserver and initData in that order.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewBind: VB
    lateinit var mViewModel: VM
    lateinit var mActivity: Activity
    lateinit var mContext: Context

    private var mLoadingDialog: LoadingDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun createObserver() {}

    /** True lets the base set up a transparent status bar with dark text. */
    open fun immersionEnabled(): Boolean = true

    /** True registers this screen on EventBus while it lives, for its @Subscribe methods. */
    open fun registerEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        mContext = this
        mViewBind = inflateBinding(javaClass, BaseActivity::class.java, 1, layoutInflater)
        setContentView(mViewBind.root)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseActivity::class.java, 0) as Class<VM>]
        if (immersionEnabled()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        }
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        addLoadingObserve(mViewModel)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** Shows the loading dialog while a request of these view models asks for it. */
    fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { viewModel ->
            viewModel.loadingChange.observe(this) { if (it) showLoading() else dismissLoading() }
        }
    }

    fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = mLoadingDialog ?: LoadingDialog(this).also { mLoadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    fun showToast(resId: Int) {
        ToastUtil.showToast(resId)
    }

    /** Posts an event on EventBus. */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    override fun onDestroy() {
        dismissLoading()
        mLoadingDialog = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}

/** The class given as type argument [index] of [base] somewhere above [clazz]. */
internal fun typeArgument(clazz: Class<*>, base: Class<*>, index: Int): Class<*> {
    var type: Type? = clazz.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType && type.rawType == base) {
            return type.actualTypeArguments[index] as Class<*>
        }
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    throw IllegalStateException("${clazz.name} does not extend ${base.simpleName} with type arguments")
}

/** Calls the static inflate(LayoutInflater) of the binding class that type argument [index] names. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(clazz: Class<*>, base: Class<*>, index: Int, inflater: LayoutInflater): VB =
    typeArgument(clazz, base, index).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
