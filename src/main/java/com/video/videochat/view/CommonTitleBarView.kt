/*
 * A reusable title bar that inflates its layout into itself and passes taps on the back icon and
 * the right-hand image to callbacks set by the host. Hosts set texts through the setters, or take
 * the raw views from the getters for further styling. Every click goes through one onClick that
 * dispatches by view id.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.CommonTitleBarLayoutBinding

class CommonTitleBarView : ConstraintLayout, View.OnClickListener {

    lateinit var mViewBind: CommonTitleBarLayoutBinding
    lateinit var mContext: Context

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * Both shorter constructors delegate here, so the binding and click listeners exist whether
     * the view is built in code or inflated from XML.
     */
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        mContext = context
        // View.inflate with this as the parent attaches the layout to this view and returns this,
        // so bind finds the child views inside it.
        mViewBind = CommonTitleBarLayoutBinding.bind(
            View.inflate(
                context, R.layout.common_title_bar_layout, this
            )
        )

        // Must run after mViewBind is assigned, because it reads the bound views.
        setListener()
    }

    private fun setListener() {
        mViewBind.ivBack.setOnClickListener(this)
        mViewBind.ivBtnRight.setOnClickListener(this)
    }

    /**
     * Stays null until onBackListener is called; until then a tap on back does nothing, because
     * onClick uses a safe call.
     */
    var mCallback: (() -> Unit)? = null
    fun onBackListener(callback: (() -> Unit)?) {
        mCallback = callback
    }

    var mRightCallback: (() -> Unit)? = null
    fun onRightBackListener(callback: (() -> Unit)?) {
        mRightCallback = callback
    }

    fun setTitle(resId: Int) {
        mViewBind.tvTitle.setText(resId)
    }

    fun setTitle(str: String) {
        mViewBind.tvTitle.setText(str)
    }

    fun setRightBtn(resId: Int) {
        mViewBind.tvBtnRight.setText(resId)
    }

    fun setMiddleTitle(str: String) {
        mViewBind.tvTitleMiddle.text = str
    }

    fun getRightBtnText(): TextView {
        return mViewBind.tvBtnRight
    }


    fun getBackBtn():ImageView{
        return mViewBind.ivBack
    }

    fun setRightImageViewBtn(res: Int) {
        // Makes the right icon visible; no method in this class hides it again.
        mViewBind.ivBtnRight.visibility = View.VISIBLE
        mViewBind.ivBtnRight.setImageResource(res)
    }

    fun getRightImageViewBtn():ImageView{
        return mViewBind.ivBtnRight
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                mCallback?.invoke()
            }
            R.id.iv_btn_right ->{
                mRightCallback?.invoke()
            }
        }
    }


}
