/*
 * Lists countries with their flags and marks the row at the selected index. On a tap it reports
 * the row's position and country code, then closes. setData must come after initView, which
 * creates the list, and it sets the index that each row's binding compares against.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.home.data.CountryListModel
import com.video.videochat.model.CountryHelper

/** Picks the country the anchor list is filtered by; [onSelect] gets its index and code. */
class SelectCountryDialog(context: Context, private val onSelect: (index: Int, countryId: String?) -> Unit) :
    BaseDialog(context) {

    private lateinit var mRecyclerView: RecyclerView
    /**
     * The position compared with each row's modelPosition; it defaults to the first row.
     */
    private var mSelectedIndex = 0

    override fun initView() {
        setContentView(R.layout.dialog_select_country_layout)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        mRecyclerView = findViewById(R.id.rlv_list)
        mRecyclerView.linear().setup {
            addType<CountryListModel>(R.layout.item_select_country_layout)
            onBind {
                val model = getModel<CountryListModel>()
                findView<TextView>(R.id.tv_country_name).text = model.countryName
                findView<ImageView>(R.id.iv_country_flag)
                    .setImageDrawable(Drawable.createFromPath(CountryHelper.getNationalFlag(model.countryCode) ?: ""))
                itemView.isSelected = modelPosition == mSelectedIndex
            }
            onClick(R.id.tv_country_name) {
                mSelectedIndex = modelPosition
                onSelect(modelPosition, getModel<CountryListModel>().countryCode)
                dismiss()
            }
        }
    }

    fun setData(list: List<CountryListModel>?, selectedIndex: Int) {
        // The index is set before the models so that the new rows bind against it.
        mSelectedIndex = selectedIndex
        mRecyclerView.models = list ?: emptyList()
    }

    override fun gravity(): Int = BOTTOM
}
