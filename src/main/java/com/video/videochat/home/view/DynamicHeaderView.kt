/*
 * Builds the profile header for a user's dynamic page. It inflates its layout, sizes the avatar to
 * the screen width, and sends clicks to a listener, a web page, a dialog or a fold/expand
 * animation. Callers pass name, avatar and mode through setData, then the full UserInfoBean
 * through renderUIFromData, which stores it. The follow and level clicks and setFollowUI read that
 * stored bean, so they do nothing until it arrives. The two animations share mPicFolding and
 * mHeaderParams.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewDynamicHeaderBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.scale
import com.video.videochat.ext.translationY
import com.video.videochat.home.data.GiftInfoEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.listener.OnDynamicHeaderListener
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.dialog.IntimacyDialog

/**
 * 动态主页头部 View
 */
class DynamicHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attr, def), View.OnClickListener {

    private var mViewBind: ViewDynamicHeaderBinding
    private var mListener: OnDynamicHeaderListener? = null
    /**
     * Compared with UserConfig.getUserId() to tell whether the profile shown is the signed-in
     * user's own.
     */
    private var mUserId: String? = null
    private var mUserName: String? = null
    private var mUserAvatar: String? = null
    private var mUserInfoBean: UserInfoBean? = null
    /**
     * When true, the follow, call and chat buttons are hidden and the badge logic in renderStarUI
     * changes.
     */
    private var mMineDetail: Boolean = false
    internal lateinit var mContext: Context
    /**
     * Starts true and is flipped before animating, so the first avatar tap runs the expand
     * animation.
     */
    var mPicFolding = true
    /**
     * Assigned in initComponentsSize. Its height minus width is the distance both animations
     * translate by.
     */
    lateinit var mHeaderParams: LayoutParams
    /**
     * Created only on the first tap of the intimacy layout.
     */
    private val mIntimacyDialog: IntimacyDialog by lazy { IntimacyDialog(mContext) }

    init {
        mContext = context
        mViewBind = ViewDynamicHeaderBinding.bind(View.inflate(context, R.layout.view_dynamic_header, this))
        // 点击
        mViewBind.ivPersonalHeader.setOnClickListener(this@DynamicHeaderView)
        mViewBind.tvFollow.setOnClickListener(this@DynamicHeaderView)
        mViewBind.intimacyLayout.setOnClickListener(this@DynamicHeaderView)
        mViewBind.vipLevelView.setOnClickListener(this@DynamicHeaderView)
        mViewBind.callVideoTop.setOnClickListener(this@DynamicHeaderView)
        mViewBind.privateChatTop.setOnClickListener(this@DynamicHeaderView)
        // Must run in init because the click animations read mHeaderParams, a lateinit field.
        initComponentsSize()
        initViewPosition()
    }

    fun setData(userId: String?, userName: String?, avatarUrl: String?, mineDetail: Boolean) {
        mUserId = userId
        mUserName = userName
        mUserAvatar = avatarUrl
        mMineDetail = mineDetail
        // Applies the new fields right away, so calling setData again redraws with the new values.
        initView()
    }

    fun setListener(listener: OnDynamicHeaderListener) {
        mListener = listener
    }

    fun initView() {
        mViewBind.run {
            val visibility = if (mMineDetail) View.GONE else View.VISIBLE
            tvFollow.visibility = visibility
            callVideoTop.visibility = visibility
            privateChatTop.visibility = visibility
            // The level view shows only for other users' profiles.
            if (mUserId != UserConfig.getUserId()) {
                vipLevelView.visibility = View.VISIBLE
            } else {
                vipLevelView.visibility = View.GONE
            }
            // A null name or avatar leaves whatever was shown before.
            mUserName?.let { tvName.text = it }
            mUserAvatar?.let { ivPersonalHeader.loadImage(it) }

        }
    }

    private fun renderStarUI() {
        // Nothing changes until renderUIFromData has stored a bean.
        mUserInfoBean?.let { userInfo ->
            if(mMineDetail && userInfo.isVip==UserInfoBean.VIP_LOGO_VALUE){
                mViewBind.ivStartOrVipLogo.visibility = View.VISIBLE
                mViewBind.ivStartOrVipLogo.setImageResource(R.mipmap.icon_user_vip_diamond_logo)
                mViewBind.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_f05f59)
            }else if (mMineDetail || userInfo.weekStar?.isEmpty() != false) {
                mViewBind.ivStartOrVipLogo.visibility = View.GONE
            } else {
                mViewBind.ivStartOrVipLogo.visibility = View.VISIBLE
                mViewBind.ivStartOrVipLogo.setImageResource(R.mipmap.icon_anchor_weekly_star)
                mViewBind.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_ac70f8)
            }
        }
    }


    fun setFollowUI(){
        // The follow state is never bound on the user's own profile.
        if (mUserId == UserConfig.getUserId()) return
        mUserInfoBean?.let { mViewBind.tvFollow.bindViewData(it.isFocusOn == UserInfoBean.FOLLOWED) }
    }

    fun renderUIFromData(userInfoBean: UserInfoBean) {
        // Stored first because renderStarUI and setFollowUI below read mUserInfoBean rather than
        // taking a parameter.
        mUserInfoBean = userInfoBean
        mUserInfoBean?.run {
            nickname?.let {
                mViewBind.tvName.text = it
            }
            avatarUrl?.let { mViewBind.ivPersonalHeader.loadImage(it) }
            mViewBind.vipLevelView.bindData(level)
            renderStarUI()
            mViewBind.tvUserAge.bindViewData(age.isNullOrEmpty()) {
                mViewBind.tvUserAge.text = age
            }
            mViewBind.tvUserRegion.bindViewData(countryCode.isNullOrEmpty()) {
                mViewBind.tvUserRegion.text =
                    CountryHelper.getCountryNameByCode(countryCode)
            }
            mViewBind.tvUserId.bindViewData(userId.isNullOrEmpty()) {
                mViewBind.tvUserId.text = userId
            }
            mViewBind.userIntroductionLayout.bindViewData(signature.isNullOrEmpty()) {
                mViewBind.tvUserIntroduction.text = signature
            }
            // Intimacy uses the same condition style as the empty-text fields, with zero or
            // negative counted as no value.
            mViewBind.intimacyLayout.bindViewData(intimacy <= 0) {
                mViewBind.tvIntimacy.text = intimacy.toString()
            }
            setFollowUI()
            mViewBind.picPreviewView.bindViewData(photos.isNullOrEmpty()) {
                mViewBind.picPreviewView.bindData(photos!!)
            }
            // Non-anchor accounts have the gift list forced off. For anchors, it keeps whatever
            // visibility renderGiftUI set.
            if (identity != UserInfoBean.ACCOUNT_TYPE_ANCHOR) {
                mViewBind.giftListView.visibility = View.GONE
            }
            // The price row depends on the global show-price setting, not on this user's price.
            mViewBind.callUnitPrice.bindViewData(UserConfig.getShowPrice()==0) {
                mViewBind.tvUnitPrice.text = price.toString()
            }
        }
    }


    private fun initComponentsSize() {
        mHeaderParams = mViewBind.ivPersonalHeader.layoutParams as LayoutParams
        mHeaderParams.width = ScreenUtils.getScreenWidth()
        // Keeps a 375:443 aspect ratio. For example, a width of 1080 gives 1080 / 375 * 443 =
        // 1275.84, truncated to 1275.
        mHeaderParams.height = (mHeaderParams.width / 375.0f * 443).toInt()
        mViewBind.ivPersonalHeader.layoutParams = mHeaderParams
    }

    //初始化一些位置
    private fun initViewPosition() {
    }

    /**
     * 执行缩小放大动画
     */
    private fun performAnim() {
        // The flag is flipped before the branch, so it records the state the animation is moving
        // into.
        mPicFolding = !mPicFolding
        when (mPicFolding) {
            true -> foldingAnim()
            false -> expandAnim()
        }
    }

    /**
     * 折叠动画
     */
    private fun foldingAnim() {
        // This is the expand offset. With a 1080 x 1275 header it is 195 px. Folding slides the
        // views back from 195 to 0 while the avatar scales from 1.1 down to 1 over 300 ms.
        val to = (mHeaderParams.height - mHeaderParams.width).toFloat()
        mViewBind.ivPersonalHeader.scale(floatArrayOf(1.1f, 1f), 300).start()
        mViewBind.personalHeaderLayout.translationY(floatArrayOf(to, 0.0f), 300).start()
        mViewBind.intimacyLayout.translationY(floatArrayOf(to, 0.0f), 300).start()
        mViewBind.tvFollow.translationY(floatArrayOf(to, 0.0f), 300).start()
    }

    override fun onClick(view: View?) {
        view?.run {
            when (this.id) {
                R.id.vip_level_view -> {
                    val identity = mUserInfoBean?.identity
                    // Only identity 1 opens the user-level web page. Other identities, or a
                    // missing bean, ignore the tap.
                    identity?.takeIf { it == 1 }?.let {
                        mUserInfoBean?.run {
                            WebActivity.startActivity(
                                mContext,
                                AppConfigData.getUserLevelH5Page(),
                                mContext.getString(R.string.text_user_level),
                                mUserInfoBean!!
                            )
                        }
                    }
                }

                R.id.tv_follow -> {
                    // Needs the stored bean's userId. Before renderUIFromData runs, a follow tap
                    // does nothing.
                    mUserInfoBean?.userId?.let { mListener?.followUser(it) }
                }

                R.id.call_video_top -> {
                    mListener?.callVideo()
                }

                R.id.private_chat_top -> {
                    mListener?.privateChat()
                }

                R.id.intimacy_layout -> {
                    mIntimacyDialog.show()
                }

                // Each avatar tap alternates between expanding and folding.
                R.id.iv_personal_header -> performAnim()
            }
        }
    }

    fun renderGiftUI(giftList: MutableList<GiftInfoEntity>?) {
        // A null or empty list hides the gift view. For a non-empty list, visibility is set before
        // the data is bound.
        mViewBind.giftListView.setVisibility(if (giftList.isNullOrEmpty()) View.GONE else View.VISIBLE)
        giftList?.let {
            mViewBind.giftListView.bindData(it)
        }
    }


    /**
     * 展开动画
     */
    private fun expandAnim() {
        // Reverse of foldingAnim: the views slide down by the same offset and the avatar scales up
        // to 1.1.
        val from = (mHeaderParams.height - mHeaderParams.width).toFloat()
        mViewBind.ivPersonalHeader.scale(floatArrayOf(1f, 1.1f), 300).start()
        mViewBind.personalHeaderLayout.translationY(floatArrayOf(0.0f, from), 300).start()
        mViewBind.intimacyLayout.translationY(floatArrayOf(0.0f, from), 300).start()
        mViewBind.tvFollow.translationY(floatArrayOf(0.0f, from), 300).start()
    }

    fun notifyImageList(){
        // Asks the photo preview to refresh its items without passing a new list.
        mViewBind.picPreviewView.notifyItem()
    }

}
