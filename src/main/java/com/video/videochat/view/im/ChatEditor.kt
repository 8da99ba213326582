/*
 * Build collects a listener; builder() hands it to the input view and makes the list jump to its
 * last row whenever the text field gains focus, replacing any focus listener etInput had. The
 * returned ChatEditor only holds both views.
 */
package com.video.videochat.view.im

import androidx.recyclerview.widget.RecyclerView

/** Binds a ChatInputView to its listener and keeps the message list at its newest row while typing. */
class ChatEditor private constructor(val inputView: ChatInputView, val recyclerView: RecyclerView) {

    class Build(private val inputView: ChatInputView, private val recyclerView: RecyclerView) {
        private var listener: ChatInputListener? = null

        fun bindListener(listener: ChatInputListener): Build {
            this.listener = listener
            return this
        }

        fun builder(): ChatEditor {
            inputView.chatInputListener = listener
            inputView.etInput.setOnFocusChangeListener { _, hasFocus ->
                val count = recyclerView.adapter?.itemCount ?: 0
                // This scrolls only when focus is gained. With no adapter, or an empty one, the
                // count is 0 and nothing moves; with 5 rows it scrolls to row 4.
                if (hasFocus && count > 0) recyclerView.scrollToPosition(count - 1)
            }
            return ChatEditor(inputView, recyclerView)
        }
    }
}
