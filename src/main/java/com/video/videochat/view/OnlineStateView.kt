/*
 * Compound view whose constructor reads two optional attributes: a background resource and a type
 * that hides the word. setUserState then sets the dot's colour and the word for a state code.
 */
package com.video.videochat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.video.videochat.R

/** A user's online state: a coloured dot and its word (1 online, 2 busy, anything else offline). */
class OnlineStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dot: View
    private val stateText: TextView

    init {
        View.inflate(context, R.layout.online_state_view_layout, this)
        dot = findViewById(R.id.iv_online_state)
        stateText = findViewById(R.id.tv_state_text)
        val a = context.obtainStyledAttributes(attrs, R.styleable.OnlineState)
        // A missing online_back reads as 0, which is skipped, so the background stays as the
        // layout set it.
        a.getResourceId(R.styleable.OnlineState_online_back, 0).takeIf { it != 0 }?.let { setBackgroundResource(it) }
        // online_type 1 shows the dot alone.
        if (a.getInt(R.styleable.OnlineState_online_type, 0) == 1) stateText.visibility = View.GONE
        // The typed array is recycled once both attributes are read.
        a.recycle()
    }

    fun setUserState(state: Int) {
        // Each known state has its own fixed dot colour. Any unlisted code, such as 0 or 3, falls
        // through to offline.
        when (state) {
            1 -> {
                dot.setBackgroundColor(Color.parseColor("#2EC55E"))
                stateText.setText(R.string.text_online)
            }
            2 -> {
                dot.setBackgroundColor(Color.parseColor("#F5A623"))
                stateText.setText(R.string.text_busy)
            }
            else -> {
                dot.setBackgroundColor(Color.parseColor("#9E9E9E"))
                stateText.setText(R.string.text_offline)
            }
        }
    }
}
