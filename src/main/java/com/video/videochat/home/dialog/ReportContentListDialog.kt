package com.video.videochat.home.dialog

import android.content.Context
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog

/** A list of the entries of a string array; [onItem] gets the tapped entry's index in the array. */
class ReportContentListDialog(context: Context, private val onItem: (index: Int) -> Unit) : BaseDialog(context) {

    private lateinit var mRecyclerView: RecyclerView

    override fun initView() {
        setContentView(R.layout.dialog_report_content)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        mRecyclerView = findViewById(R.id.rlv_list)
        mRecyclerView.linear().setup {
            addType<Entry>(R.layout.item_report_content_list)
            onBind { findView<TextView>(R.id.report_content_item).text = getModel<Entry>().text }
            onClick(R.id.report_content_item) {
                dismiss()
                onItem(getModel<Entry>().index)
            }
        }
    }

    /** Shows every entry of [arrayRes]. */
    fun setModels(@ArrayRes arrayRes: Int) {
        mRecyclerView.models = context.resources.getStringArray(arrayRes).mapIndexed { i, s -> Entry(i, s) }
    }

    /** Shows only the last entry of [arrayRes] (the one that applies to one's own content). */
    fun setSingleModel(@ArrayRes arrayRes: Int) {
        val array = context.resources.getStringArray(arrayRes)
        mRecyclerView.models = listOf(Entry(array.size - 1, array.last()))
    }

    override fun gravity(): Int = BOTTOM

    private class Entry(val index: Int, val text: String)
}
