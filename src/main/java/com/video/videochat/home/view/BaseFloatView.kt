package com.video.videochat.home.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.video.videochat.im.bean.MsgItemBean

/**
 * A floating call invitation laid over the current screen: inflates [getLayoutId] into itself and
 * hands the inflated layout to [initView].
 */
abstract class BaseFloatView(context: Context, attr: AttributeSet?, def: Int) : FrameLayout(context, attr, def) {

    var mListener: IViewListener? = null
    lateinit var mActivity: Activity
    lateinit var mMsgItem: MsgItemBean

    init {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, false)
        addView(view)
        initView(view)
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    abstract fun bindData(activity: Activity, msgItem: MsgItemBean)

    abstract fun openPage()

    abstract fun closePage()

    /** The invitation's countdown, [millisUntilFinished] ms left. */
    open fun onTick(millisUntilFinished: Long) {}

    fun setListener(viewListener: IViewListener?) {
        mListener = viewListener
    }
}
