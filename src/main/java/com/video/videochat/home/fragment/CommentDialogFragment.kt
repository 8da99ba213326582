/*
 * A bottom sheet that loads a moment's comments and sends new ones for it. The moment id, and the
 * list position it reports back, come from the arguments set by getInstance. A send first posts a
 * positive CommentEvent so the list can count the comment before the server answers. On success it
 * reloads the comments; on failure it posts a negative event and shows the error.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.videochat.R
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.data.req.IssueMomentDiscussReqBean
import com.video.videochat.home.data.req.LikeStateReqBean
import com.video.videochat.home.data.res.CommentReqBean
import com.video.videochat.home.event.CommentEvent
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * A moment's comments with a box to add one. A sent comment is counted at once (CommentEvent with
 * true) and taken back (false) when the server refuses it.
 */
class CommentDialogFragment : BottomSheetDialogFragment() {

    private val mViewModel: BaseViewModel by viewModels()
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Both properties read the arguments on each access; requireArguments throws if the fragment
     * was built without them.
     */
    private val mMomentId: String get() = requireArguments().getString(MOMENT_ID).orEmpty()
    /**
     * A value of -1 stands for a missing position, and it is still sent in each CommentEvent.
     */
    private val mModelPosition: Int get() = requireArguments().getInt(MODEL_POSITION, -1)

    companion object {
        private const val MOMENT_ID = "moment_id"
        private const val MODEL_POSITION = "model_position"

        fun getInstance(momentId: String, modelPosition: Int): CommentDialogFragment =
            CommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MOMENT_ID, momentId)
                    putInt(MODEL_POSITION, modelPosition)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_comment_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.rlv_list)
        mRecyclerView.linear().setup {
            addType<CommentReqBean.Comment>(R.layout.item_comment_list_layout)
            onBind {
                val comment = getModel<CommentReqBean.Comment>()
                findView<ImageView>(R.id.iv_avatar).loadCircleImage(comment.avatarUrl)
                findView<TextView>(R.id.tv_name).text = comment.nickname
                findView<TextView>(R.id.tv_content).text = comment.content
            }
        }
        val input = view.findViewById<EditText>(R.id.et_text_input)
        view.findViewById<View>(R.id.iv_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                // The box is cleared before the request, so a second tap on send finds it empty
                // and sends nothing.
                input.setText("")
                sendComment(text)
            }
        }
        loadComments()
    }

    private fun loadComments() {
        mViewModel.request({ apiService.momentDiscussPage(ReqBean(LikeStateReqBean(mMomentId))) }, {
            // The view may be gone by the time the reply arrives; a missing records list shows as
            // empty.
            if (view != null) mRecyclerView.models = it.records.orEmpty()
        }, { ToastUtil.showToast(it.errorMsg) })
    }

    private fun sendComment(text: String) {
        // Posted before the request, so the count rises at once; the failure branch posts false to
        // undo it.
        EventBus.getDefault().post(CommentEvent(mModelPosition, true))
        mViewModel.request({ apiService.issueMomentDiscuss(ReqBean(IssueMomentDiscussReqBean(mMomentId, text))) }, {
            // On success the whole list is fetched again so that it shows the new comment.
            loadComments()
        }, {
            EventBus.getDefault().post(CommentEvent(mModelPosition, false))
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
