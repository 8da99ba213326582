package com.video.videochat.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's pages: builds the binding and [mViewModel] from the type arguments, calls
 * initView, createObserver and initData once the view exists, and lazyLoadData once, on the
 * first resume.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /** Null before the view is created and after it is destroyed. */
    var _binding: VB? = null
    val mViewBind: VB get() = _binding!!

    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity

    private var mLoaded = false

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    /** Runs once, when the page is first shown. */
    open fun lazyLoadData() {}

    /** True registers this page on EventBus while it lives, for its @Subscribe methods. */
    open fun registerEvent(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        _binding = typeArgument(javaClass, BaseFragment::class.java, 1)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoaded = false
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseFragment::class.java, 0) as Class<VM>]
        if (registerEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!mLoaded) {
            mLoaded = true
            lazyLoadData()
        }
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        _binding = null
    }
}
