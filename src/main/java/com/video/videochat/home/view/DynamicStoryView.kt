/*
 * The view sets itself up with BRV's linear setup. Each DynamicStoryWrapper's type picks its row
 * layout, and onBind fills the avatar, name, text, stored translation, like and comment counts and
 * the media. Row taps go to a DynamicStoryViewItemListener built over this view and the adapter.
 * The top-level helpers build callbacks: the menu action sends report, dislike or delete to
 * mListener, and a translation result is stored in mTranslations before its row is redrawn.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.PhotoInfoBean
import com.video.videochat.home.data.res.DynamicStoryListBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.listener.OnDynamicItemClickListener
import com.video.videochat.utils.ToastUtil

/**
 * A moments list: DynamicStoryWrapper rows of type 0 (the profile header), 1 video, 2 pictures,
 * 3 text and 4 the empty placeholder. Row taps go through DynamicStoryViewItemListener to [mListener].
 */
class DynamicStoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    /**
     * Used by reportDialogAction to build the report dialog.
     */
    val mContext: Context = context
    var mListener: OnDynamicItemClickListener? = null

    /** Translations shown under a moment, by momentId. */
    val mTranslations = HashMap<String, String>()

    init {
        linear().setup {
            val itemListener = DynamicStoryViewItemListener(this@DynamicStoryView, this)
            addType<DynamicStoryWrapper> {
                when (type) {
                    0 -> R.layout.item_dynamic_story_header
                    1 -> R.layout.item_dynamic_story_list_text_and_video
                    2 -> R.layout.item_dynamic_story_list_text_and_image
                    3 -> R.layout.item_dynamic_story_list_text
                    else -> R.layout.item_dynamic_story_empty
                }
            }
            onBind {
                val wrapper = getModel<DynamicStoryWrapper>()
                // The header row has its own binding, which goes to the item listener's
                // dynamicHeader; none of the moment fields below apply to it.
                if (wrapper.type == 0) {
                    itemListener.dynamicHeader(getBinding<ItemDynamicStoryHeaderBinding>())
                    return@onBind
                }
                // Rows without a moment, such as the empty placeholder, are left as their layout
                // inflates them.
                val dynamic = wrapper.dynamic ?: return@onBind
                val moment = dynamic.moment ?: return@onBind
                findView<ImageView>(R.id.iv_avatar).loadCircleImage(dynamic.user?.avatarUrl)
                findView<TextView>(R.id.tv_name).text = dynamic.user?.nickname
                findView<TextView>(R.id.tv_content).text = moment.content
                // A translation shows only after translateSuccessAction has stored it under this
                // moment's id.
                val translation = moment.momentId?.let { mTranslations[it] }
                findView<TextView>(R.id.tv_translate_content).apply {
                    text = translation
                    visibility = if (translation == null) View.GONE else View.VISIBLE
                }
                findView<TextView>(R.id.tv_like_count).text = moment.likeCount.toString()
                // isLike 1 means liked; any other value shows the row as unliked.
                findView<ImageView>(R.id.iv_like).isSelected = moment.isLike == 1
                findView<TextView>(R.id.tv_comment_count).text = moment.commentCount.toString()
                val media = moment.momentMediaUrl.orEmpty()
                when (wrapper.type) {
                    // A video row shows only the first media entry's url as its picture.
                    1 -> findView<ImageView>(R.id.iv_pic).loadImage(media.firstOrNull()?.url)
                    2 -> findView<RecyclerView>(R.id.rlv_list).apply {
                        // The inner three-column grid is set up once per row view; a recycled row
                        // keeps its adapter and only gets new models.
                        if (adapter == null) grid(3).setup {
                            addType<PhotoInfoBean>(R.layout.item_pic_hor_preview_layout)
                            onBind { findView<ImageView>(R.id.iv_pic).loadImage(getModel<PhotoInfoBean>().url) }
                        }
                        models = media
                    }
                }
            }
            onClick(R.id.iv_like, R.id.iv_comment, R.id.iv_report, R.id.tv_translate_btn) {
                val dynamic = getModel<DynamicStoryWrapper>().dynamic
                when (it) {
                    R.id.iv_like -> {
                        val moment = dynamic?.moment ?: return@onClick
                        // The row shows the new state at once; the server is told through the host.
                        val praise = moment.isLike != 1
                        moment.isLike = if (praise) 1 else 0
                        // With likeCount 5 and isLike 0, a tap gives 6 and 1, and a second tap
                        // returns 5 and 0.
                        moment.likeCount += if (praise) 1 else -1
                        notifyItemChanged(layoutPosition)
                        itemListener.praiseMoment(modelPosition, praise, dynamic)
                    }
                    R.id.iv_comment -> itemListener.commentClick(modelPosition, dynamic)
                    R.id.iv_report -> itemListener.onReportClick(modelPosition, dynamic)
                    // Translation needs a bean, while the other taps pass a null bean on.
                    R.id.tv_translate_btn -> if (dynamic != null) itemListener.translateContent(modelPosition, dynamic)
                }
            }
        }
    }

    fun setListener(listener: OnDynamicItemClickListener) {
        mListener = listener
    }
}

/**
 * What the moment menu (R.array.text_report_dynamic) does with the chosen [index]: 0 reports the
 * moment with a reason, 1 hides it ("not interested"), 2 deletes one's own moment.
 */
fun reportDialogAction(dynamic: DynamicStoryListBean?, view: DynamicStoryView, position: Int): (Int) -> Unit = { index ->
    val momentId = dynamic?.moment?.momentId
    if (momentId != null) {
        // Runs only when the moment has an id; indexes other than 0, 1 and 2 are ignored.
        when (index) {
            // The dialog returns an index into text_report_content, and the text at that index
            // becomes the reason; type 1 marks moment content.
            0 -> ReportContentListDialog(view.mContext) { reason ->
                view.mListener?.report(
                    dynamic.user?.userId, 1,
                    view.resources.getStringArray(R.array.text_report_content)[reason], momentId
                )
            }.apply { setModels(R.array.text_report_content) }.show()

            1 -> view.mListener?.disLikeMoment(position, momentId)

            // Only the moment's author can delete it; for anyone else choice 2 does nothing.
            2 -> if (dynamic.user?.userId == UserConfig.userId) view.mListener?.deleteMoment(position, momentId)
        }
    }
}

/** Shows the translation of the moment [momentId] under its text. */
fun translateSuccessAction(momentId: String, adapter: BindingAdapter, view: DynamicStoryView): (String, DynamicStoryListBean, Int) -> Unit =
    { text, _, position ->
        view.mTranslations[momentId] = text
        adapter.notifyItemChanged(position + adapter.headerCount)
    }

/** A failed translation only says so; it is called off the main thread. */
fun translateFailureAction(adapter: BindingAdapter, view: DynamicStoryView): ((DynamicStoryListBean, Int) -> Unit)? =
    { _, _ -> view.post { ToastUtil.showToast(R.string.text_data_exception) } }
