package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.video.videochat.R

/** The hint under a message that was not sent for want of coins or VIP, with a button for each. */
class IMMsgErrorTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface MsgErrorTipsListener {
        fun onCoinPayClick()
        fun onVipPayClick()
    }

    private var listener: MsgErrorTipsListener? = null

    init {
        View.inflate(context, R.layout.view_im_msg_error_tips_layout, this)
        findViewById<View>(R.id.tv_coin_pay).setOnClickListener { listener?.onCoinPayClick() }
        findViewById<View>(R.id.tv_vip_pay).setOnClickListener { listener?.onVipPayClick() }
    }

    fun setListener(listener: MsgErrorTipsListener) {
        this.listener = listener
    }
}
