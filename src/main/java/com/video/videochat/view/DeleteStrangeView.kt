/*
 * A bar for bulk deletion, made of a select-all row and a delete button whose taps are passed to
 * callbacks. The host pushes the selection state back in through onAllCheckState. The view never
 * changes its own state on a tap, so the select-all icon and the delete label change only when the
 * host calls onAllCheckState after handling a callback.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.ViewDeleteStrangeBinding

class DeleteStrangeView : ConstraintLayout, View.OnClickListener {

    lateinit var mViewBind: ViewDeleteStrangeBinding
    lateinit var mContext: Context

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        mContext = context
        mViewBind = ViewDeleteStrangeBinding.bind(
            View.inflate(
                context, R.layout.view_delete_strange, this
            )
        )

        setListener()
    }

    private fun setListener() {
        mViewBind.llAllCheck.setOnClickListener(this)
        mViewBind.tvDelete.setOnClickListener(this)
    }

    /**
     * Returns the tvDelete TextView, the same view whose taps call deleteBack.
     */
    fun getCancelText(): TextView {
        return mViewBind.tvDelete
    }

    var deleteBack: (() -> Unit)? = null
    fun onDeleteCallBack(deleteCallBack: (() -> Unit)?) {
        deleteBack = deleteCallBack
    }

    var allCheckCallBack: (() -> Unit)? = null
    fun onCheckCallBack(checkCallBack: (() -> Unit)?) {
        allCheckCallBack = checkCallBack
    }

    /**
     * Reads the select-all icon's selected flag, which only onAllCheckState sets.
     */
    fun getAllCheckState(): Boolean {
        return mViewBind.ivAllCheck.isSelected
    }

    /**
     * The colour follows isChecked alone and the count suffix follows checkNum alone. With
     * checkNum 3 the label reads the text_delete string plus "(3)"; with 0 or less it reads the
     * bare string.
     */
    fun onAllCheckState(isChecked: Boolean, checkNum: Int) {
        mViewBind.tvDelete.setTextColor(
            if (isChecked) resources.getColor(R.color.FF3541) else resources.getColor(
                R.color.color_de000000
            )
        )

        mViewBind.tvDelete.text =
            resources.getString(R.string.text_delete) + if (checkNum > 0) "(" + checkNum + ")" else ""
        mViewBind.ivAllCheck.isSelected = isChecked
    }

    /**
     * Both callbacks are read with !!, so they must be registered before the user can tap, or the
     * tap throws a NullPointerException.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_all_check -> {
                allCheckCallBack!!.invoke()
            }
            R.id.tv_delete -> {
                deleteBack!!.invoke()
            }
        }
    }


}
