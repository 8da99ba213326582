/*
 * Shows a tabbed set of anchor list pages with a country filter in the title bar. initView builds
 * four child fragments, hands them to the ViewPager's adapter, gives each tab a custom title view
 * and then selects tab 1. The tab listener keeps the pager page, the tab styling and the flag icon
 * in step. The flag opens a country dialog for VIP users and the VIP purchase screen for everyone
 * else. The country list comes from the ViewModel result, or is parsed from
 * AppConfigData.countryList if the flag is tapped before that result arrives.
 */
package com.video.videochat.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConfigData
import com.video.videochat.databinding.FragmentShowListLayoutBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.adapter.AnchorListTabPagerAdapter
import com.video.videochat.home.data.CountryListModel
import com.video.videochat.home.data.CountryModel
import com.video.videochat.home.dialog.SelectCountryDialog
import com.video.videochat.home.listener.OnCoinOrVipListener
import com.video.videochat.home.viewmodel.ShowListViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.log.PayAliLogHelper
import java.util.ArrayList

class ShowListFragment : BaseFragment<ShowListViewModel, FragmentShowListLayoutBinding>() {

    /**
     * Set only when the host activity implements OnCoinOrVipListener; otherwise it stays null.
     */
    private var mCoinOrVipListener: OnCoinOrVipListener? = null
    /**
     * Starts at 0, so initTabLayout first styles tab 0 as selected. The select() call in initView
     * then moves it to 1.
     */
    private var mCurrentPosition: Int = 0
    lateinit var mFragments: MutableList<Fragment>
    var mSelectCountryDialog: SelectCountryDialog? = null
    var mCountryListModel: List<CountryListModel>? = null
    /**
     * Index last picked in the dialog, passed back to setData so that reopening the dialog
     * highlights it.
     */
    private var mSelectCountryIndex: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCoinOrVipListener) {
            mCoinOrVipListener = context
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleLayout)
            statusBarDarkFont(true)
            init()
        }
        mViewBind.titleLayout.getBackBtn().visibility = View.GONE
        mViewBind.titleLayout.setTitle(
            getString(R.string.text_jump_party, getString(R.string.app_name))
        )
        (mViewBind.titleLayout.mViewBind.tvTitle.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
            leftMargin = SizeUtils.dp2px(15f)
        }.also { layoutParams ->
            mViewBind.titleLayout.mViewBind.tvTitle.layoutParams = layoutParams
        }

        // Must run before the adapter is built, because mFragments is lateinit.
        initFragments()
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        mViewBind.viewPager.apply {
            adapter = AnchorListTabPagerAdapter(childFragmentManager, mFragments)
            // Limit equals the page count (4), so no page is destroyed when the user swipes away
            // from it.
            offscreenPageLimit = mFragments.size
        }
        // The red dot stays until a VIP user taps the flag once, which sets the persisted
        // filterCountryClick flag.
        mViewBind.viewRedPoint.visibility =
            if (AppConfigData.filterCountryClick) View.GONE else View.VISIBLE
        with(mViewBind) {
            ivCountryFlag.setOnClickListener {
                if (VipHelper.isOpenVip()) {
                    AppConfigData.filterCountryClick = true
                    viewRedPoint.visibility = View.GONE
                    // A new dialog is built on every tap. Its callback jumps to page 0 and passes
                    // countryId to that page, which only works while mFragments[0] is an
                    // AnchorShowListFragment.
                    mSelectCountryDialog = SelectCountryDialog(mActivity) { index, countryId ->
                        viewPager.currentItem = 0
                        mFragments[0].let {
                            if (it is AnchorShowListFragment) {
                                it.setCountryCode(countryId)
                            }
                        }
                        mSelectCountryIndex = index
                    }
                    // This fallback runs only when the ViewModel result has not set the list yet.
                    // If the JSON does not parse, an empty list is used, and a later observer
                    // result still replaces it.
                    if (mCountryListModel == null) {
                        mCountryListModel = GsonUtils.fromJson(
                            AppConfigData.countryList,
                            CountryModel::class.java
                        )?.countryList ?: ArrayList()
                    }
                    mSelectCountryDialog?.setData(mCountryListModel, mSelectCountryIndex)
                    mSelectCountryDialog?.show()
                } else {
                    // The event source is recorded before the purchase screen opens, so that
                    // screen can credit the country filter.
                    PayAliLogHelper.setEventSource("unlock_country")
                    CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.VIP)
                }
            }
        }
        // Runs after the adapter is set, because getTabAt only returns tabs that exist by then.
        initTabLayout()
        // The listener is already attached at this point, so this call restyles tab 0 and tab 1
        // and hides the flag.
        mViewBind.tabLayout.getTabAt(1)?.select()

    }

    override fun initData() {
        mViewModel.getCountryList()
    }

    override fun createObserver() {
        mViewModel.mCountryListResult.observe(this) {
            parseState(it, { resp ->
                mCountryListModel = resp.countryList
            })
        }
    }

    private fun initTabLayout() {
        val tabList = resources.getStringArray(R.array.anchor_list_title)
        val tabSize = tabList.size
        // Tabs are looked up by index. If the string array is longer than the page count, getTabAt
        // returns null and the ?. calls skip that entry.
        for (i in 0 until tabSize) {
            val tabAt = mViewBind.tabLayout.getTabAt(i)
            val inflate = View.inflate(mActivity, R.layout.tab_anhcor_show_layout, null)
            inflate.findViewById<TextView>(R.id.tv_tab_title).text = tabList[i]
            tabAt?.customView = inflate
            if (i == mCurrentPosition) {
                setSelectedTabView(tabAt)
            } else {
                setDefaultTabView(tabAt)
            }
        }
        mViewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mCurrentPosition = tab.position
                mViewBind.viewPager.currentItem = tab.position
                setSelectedTabView(tab)
                // Only page 0 takes a country filter, so it is the only tab that shows the flag
                // and, if the flag has not been tapped yet, the red dot.
                if (mCurrentPosition == 0) {
                    mViewBind.ivCountryFlag.visibility = View.VISIBLE

                    mViewBind.viewRedPoint.visibility =
                        if (AppConfigData.filterCountryClick) View.GONE else View.VISIBLE
                } else {
                    //其它三个Tab不需要加载ICON，不显示红点
                    mViewBind.ivCountryFlag.visibility = View.GONE
                    mViewBind.viewRedPoint.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setDefaultTabView(tab)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Reverts a tab to its unselected look: dimmer text color on a transparent background.
     */
    private fun setDefaultTabView(tab: TabLayout.Tab?) {
        tab?.customView?.let { customView ->
            val tvTabTitle = customView.findViewById<TextView?>(R.id.tv_tab_title)
            val tabTitleLayout = customView.findViewById<View?>(R.id.tab_title_layout)

            tvTabTitle?.setTextColor(customView.resources.getColor(R.color.color_3D000000))
            tabTitleLayout?.setBackgroundResource(R.color.transparent)
        }

    }

    /**
     * Mirrors setDefaultTabView with the selected text color and background. Both look up the
     * views of tab_anhcor_show_layout by id.
     */
    private fun setSelectedTabView(tab: TabLayout.Tab?) {
        tab?.customView?.let { customView ->
            val tvTabTitle = customView.findViewById<TextView?>(R.id.tv_tab_title)
            val tabTitleLayout = customView.findViewById<View?>(R.id.tab_title_layout)
            tvTabTitle?.setTextColor(customView.resources.getColor(R.color.DB000000))
            tabTitleLayout?.setBackgroundResource(R.color.F3F3F3)
        }
    }

    /**
     * The order sets both the tab order and the page order. Index 0 must stay an
     * AnchorShowListFragment for the country filter callback to reach it.
     */
    private fun initFragments() {
        mFragments = mutableListOf<Fragment>()
        mFragments.add(AnchorShowListFragment.getInstance(5))
        mFragments.add(AnchorShowListFragment.getInstance(2))
        mFragments.add(AnchorShowListFragment.getInstance(1))
        mFragments.add(RecommendFollowFragment.getInstance())
    }

}
