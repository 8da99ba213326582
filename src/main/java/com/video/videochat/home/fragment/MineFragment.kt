/*
 * Shows the signed-in user's own profile page and keeps the shared UserConfig values in step with
 * the server. initData fills the name, id and avatar from UserConfig at once, and it takes the VIP
 * savings label from cached product JSON, fetching the product list only when that cache is empty.
 * Every onResume and every RechargeSuccess event asks again for user info and wallet. The
 * observers in createObserver then write the results into the views and into UserConfig, mainly
 * the free call count. The layout shows either vipView or forceVipView, decided by
 * VipHelper.isForceVip(), and forceVipView calls back into getFreeCalls to claim a free call.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.FragmentMineLayoutBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.ext.saveInfo
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.listener.OnForceVipViewListener
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.user.ui.EditProfileActivity
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class MineFragment : BaseFragment<PersonalInfoDetailViewModel, FragmentMineLayoutBinding>(),
    View.OnClickListener, OnForceVipViewListener {

    /**
     * These view models are scoped to this fragment and are separate from mViewModel, which comes
     * from BaseFragment.
     */
    private val mIapOrderViewModel: IapOrderViewModel by viewModels()
    private val mMainViewModel: MainViewModel by viewModels()
    /**
     * Holds the latest successful user-info result and stays null until the first one arrives, so
     * vip_level_view clicks do nothing before then.
     */
    var userInfo: UserInfoBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).titleBar(mViewBind.titleLayout).statusBarDarkFont(true)
            .init()

        mViewBind.avatarLayout.setOnClickListener(this)
        mViewBind.tvName.setOnClickListener(this)
        mViewBind.ivEdit.setOnClickListener(this)
        mViewBind.vipLevelView.setOnClickListener(this)
        mViewBind.ivSignPic.setOnClickListener(this)
        // The title-bar customer and setting icons only get click listeners in this branch; in the
        // other branch they are hidden and never bound.
        if (VipHelper.isForceVip()) {
            mViewBind.vipView.visibility = View.GONE
            mViewBind.forceVipView.visibility = View.VISIBLE
            mViewBind.ivTitleBarCustomer.visibility = View.VISIBLE
            mViewBind.ivTitleBarSetting.visibility = View.VISIBLE
            mViewBind.ivTitleBarCustomer.setOnClickListener(this)
            mViewBind.ivTitleBarSetting.setOnClickListener(this)
            mViewBind.forceVipView.setListener(this)
        } else {
            mViewBind.vipView.visibility = View.VISIBLE
            mViewBind.forceVipView.visibility = View.GONE
            mViewBind.ivTitleBarCustomer.visibility = View.GONE
            mViewBind.ivTitleBarSetting.visibility = View.GONE
        }
        showGifBtn()
    }

    override fun initData() {
        mViewBind.ivHeadAvatar.setAvatarUrl(UserConfig.avatarUrl)
        mViewBind.tvName.text = UserConfig.nickname
        mViewBind.tvUserid.text = UserConfig.userId
        // The cache holds the VIP product list as JSON, written by the allProductListResult
        // observer. When the cache is empty, that observer sets the label once the fetch returns,
        // through setSaveText.
        if (!StringUtils.isEmpty(AppConfigData.vipPayGoodsList)) {
            var vipProduct = GsonUtils.fromJson(
                AppConfigData.vipPayGoodsList, GoodsResBean::class.java
            )?.productList
            if (vipProduct != null && vipProduct.isNotEmpty()) {
                // Only the last product's save value is shown on the label.
                val save = vipProduct.last().save
                mViewBind.forceVipView.setSave(save)
            }
        } else {
            mIapOrderViewModel.getAllProductList()
        }
    }

    /**
     * Does the same work as the cached branch in initData, but for freshly fetched products; a
     * null or empty list leaves the label unchanged.
     */
    private fun setSaveText(goodsResBean: GoodsResBean?) {
        val productList = goodsResBean?.productList
        if (productList != null && productList.isNotEmpty()) {
            val save = productList.last().save
            mViewBind.forceVipView.setSave(save)
        }
    }

    fun showGifBtn() {
        if (VipHelper.isOpenVip()) mViewBind.ivSignPic.visibility = View.GONE else mViewBind.ivSignPic.visibility =
            View.VISIBLE
    }

    /**
     * Both requests run on every resume, so edits made in other screens, such as
     * EditProfileActivity, show up on return.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getCurrentUserInfo()
        mViewModel.getWalletInfo()
    }

    override fun createObserver() {
        mViewModel.mMineInfoBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                userInfo = it
                saveInfo(it)
                mViewBind.tvName.text = it.nickname
                mViewBind.tvUserid.text = it.userId
                // An expiry of 0 or one already past counts only freeVideoTimes. A future expiry
                // adds the VIP times: freeVideoTimes 1 and vipFreeVideoTimes 3 give 4, or 1 once
                // expired. If the expiry equals the current millisecond, neither branch runs and
                // the count stays as it was.
                if (it.vipFreeVideoTimesExpiredAt == 0L || Date().after(Date(it.vipFreeVideoTimesExpiredAt))) { //吃掉了0 或者 过期
                    UserConfig.freeCallCount = it.freeVideoTimes
                } else if (Date().before(Date(it.vipFreeVideoTimesExpiredAt))) { //未过期
                    UserConfig.freeCallCount = it.freeVideoTimes + it.vipFreeVideoTimes
                }
                mViewBind.vipView.setUserInfo(it)
                mViewBind.forceVipView.setUserInfo(it)
                mViewBind.ivHeadAvatar.setAvatarUrl(it.avatarUrl)
                mViewBind.tvCountryName.bindViewData(it.countryCode.isNullOrEmpty()) {
                    mViewBind.tvCountryName.text =
                        CountryHelper.getCountryNameByCode(it.countryCode)
                }
                mViewBind.ivStartOrVipLogo.bindViewData(it.isVip == 0)
                mViewBind.vipLevelView.bindData(it.level)
                mViewBind.friendshipView.bindData(it.friendsCount, it.focusOnCount, it.fansCount)
                showGifBtn()
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.mWalletResult.observe(this) { resultState ->
            parseState(resultState, {
                mViewBind.vipView.updateCoinCount(it.goldNumber.onUserCoinBalance())
                // Unlike the user-info observer, this sums both counts without checking the
                // expiry. Whichever of the two results arrives later decides
                // UserConfig.freeCallCount.
                UserConfig.freeCallCount = it.freeVideoTimes + it.vipFreeVideoTimes
            })
        }
        mIapOrderViewModel.allProductListResult.observe(this) {
            // Caching both lists as JSON lets a later initData read the VIP savings without a
            // network request.
            AppConfigData.coinPayGoodsList = it.coinProductList.toJson()
            Log.i("GoogleBillingService2", it.coinProductList.toJson())
            AppConfigData.vipPayGoodsList = it.vipProductList.toJson()
            setSaveText(it.vipProductList)
        }
        mMainViewModel.receiveFreeCall.observe(this) { resultState ->
            parseState(resultState, {
                // On success, the local count is raised by one instead of asking for the wallet
                // again.
                UserConfig.freeCallCount += 1
                mViewBind.forceVipView.receiveFreeCallSuccess()
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun registerEvent(): Boolean  = true

    /**
     * Only RechargeSuccess has an effect. It refreshes user info, wallet and products, because a
     * recharge can change the balance, the VIP state and the product offers.
     */
    @Subscribe
    fun onMessageEvent(coinVipGiftMsgEvent: CoinVipGiftMsgEvent) {
        when (coinVipGiftMsgEvent) {
            is RechargeSuccess -> {
                mViewModel.getCurrentUserInfo()
                mViewModel.getWalletInfo()
                mIapOrderViewModel.getAllProductList()
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v?.run {
            when (id) {
                R.id.avatar_layout -> {
                    PersonalInfoDetailActivity.startActivity(
                        mActivity,
                        AnchorEntity().apply {
                            userId = UserConfig.userId
                            avatarUrl = UserConfig.avatarUrl
                            nickname = UserConfig.nickname
                        }, true)

                }

                R.id.iv_edit -> {
                    ActivityUtils.startActivity(EditProfileActivity::class.java)
                }

                R.id.iv_sign_pic -> {
                    CoinVipGiftActivity.startActivity(context, CoinVipGiftType.SIGN)
                }

                R.id.iv_title_bar_customer -> {
                    ChatMessageActivity.startActivity(mActivity, AppConstant.SERVICE_ID)
                }

                R.id.iv_title_bar_setting -> {
                    SettingActivity.startActivity(mActivity)
                }
                R.id.vip_level_view -> {
                    // Needs a loaded user info, which is passed to the H5 level page together with
                    // the configured URL and title.
                    userInfo?.let {
                        WebActivity.startActivity(
                            requireActivity(),
                            AppConfigData.userLevelH5Page,
                            getString(R.string.text_user_level),
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Called by forceVipView through OnForceVipViewListener; the result comes back in the
     * receiveFreeCall observer.
     */
    override fun getFreeCalls() {
        mMainViewModel.getFreeCall(FreeCallReqBean(2))
    }
}
