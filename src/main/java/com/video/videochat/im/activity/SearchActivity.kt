/*
 * Looks up a user by the id typed in, using ChatMessageViewModel.getUserInfo. The reply is shown
 * through SearchUserInfoListener, or the empty state if the lookup fails. On load, the screen also
 * fetches recommended anchors into a LiveData it owns and lists them. Tapping an anchor's avatar
 * or name goes to SearchRecommendAnchorListener.
 */
package com.video.videochat.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivitySearchLayoutBinding
import com.video.videochat.ext.hideSoftKeyboard
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.im.bean.SearchRecommendResBean
import com.video.videochat.im.viewmodel.ChatMessageViewModel

/** Finds a user by id and shows their card; until then it lists recommended anchors. */
class SearchActivity : BaseActivity<ChatMessageViewModel, ActivitySearchLayoutBinding>() {

    /**
     * The recommendation state lives in the screen rather than the view model, and only initData
     * fills it.
     */
    private val recommendResult = MutableLiveData<ResultState<SearchRecommendResBean>>()

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val searchEt = findViewById<EditText>(R.id.search_et)
        // The search button and the keyboard's search action both call search with the current
        // text.
        findViewById<View>(R.id.search_layout).setOnClickListener { search(searchEt.text.toString()) }
        searchEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            // The key event counts as handled only for the search action, so other editor actions
            // keep their default behaviour.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        findViewById<RecyclerView>(R.id.rv).linear().setup {
            addType<SearchRecommendResBean.Anchor>(R.layout.item_recommend_follow_layout)
            onBind {
                val anchor = getModel<SearchRecommendResBean.Anchor>()
                findView<ImageView>(R.id.iv_avatar).loadCircleImage(anchor.avatarUrl)
                findView<TextView>(R.id.tv_name).text = anchor.nickname
                // The shared row layout has a follow button, which is hidden in this list.
                findView<View>(R.id.tv_follow).visibility = View.GONE
            }
            onClick(R.id.iv_avatar, R.id.tv_name, block = SearchRecommendAnchorListener(this@SearchActivity))
        }
    }

    private fun search(text: String) {
        // The keyboard is hidden even when the text is blank. A blank query sends no request.
        hideSoftKeyboard(this)
        // Surrounding spaces are trimmed, so an input of " 123 " looks up "123".
        if (text.isNotBlank()) mViewModel.getUserInfo(text.trim())
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mUserInfoBeanResult.observe(this) {
            parseState(it, SearchUserInfoListener(this), {
                // A failed lookup hides the user card and shows the empty layout.
                mViewBind.anchorLayout.visibility = View.GONE
                mViewBind.emptyLayout.visibility = View.VISIBLE
            })
        }
        recommendResult.observe(this) {
            // Null records set the models to null, which leaves the list empty. No failure handler
            // is given for this request.
            parseState(it, { res -> findViewById<RecyclerView>(R.id.rv).models = res.records })
        }
    }

    override fun initData() {
        mViewModel.request({ apiService.getRecommendAnchor(ReqBean(BaseModel())) }, recommendResult)
    }
}
