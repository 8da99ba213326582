package com.video.videochat.setting.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows the list once a page of rows has arrived. */
fun RecyclerView.showContent() {
    visibility = View.VISIBLE
}
