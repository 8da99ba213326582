/*
 * Hosts a tab bar above a view pager of list fragments, with custom tab views whose title color
 * marks the selected tab. initView sets up the status bar, builds the fragments, links the tabs to
 * the pager and sets the adapter before initTabLayout, so the tabs exist when their custom views
 * are attached. The selection listener keeps mCurrentPosition, the pager page and the tab colors
 * in step.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentDynamicListLayoutBinding
import com.video.videochat.home.adapter.AnchorListTabPagerAdapter

class DynamicListFragment :
    BaseFragment<BaseViewModel, FragmentDynamicListLayoutBinding>() {

    /**
     * Filled by initFragments, which must run before the adapter is created.
     */
    private lateinit var mFragments: MutableList<Fragment>

    /**
     * Selected tab index; it starts at 0 and is updated on every tab selection.
     */
    private var mCurrentPosition: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).let { immersionBar ->
            immersionBar.titleBarMarginTop(mViewBind.titleLayout)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
        }

        initFragments()
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        val adapter = AnchorListTabPagerAdapter(childFragmentManager, mFragments)
        mViewBind.viewPager.adapter = adapter
        // The limit equals the page count, so every page is kept alive instead of being rebuilt
        // when swiped away.
        mViewBind.viewPager.offscreenPageLimit = mFragments.size
        initTabLayout()
    }

    private fun initTabLayout() {
        // The title array sets the loop count. If it has more entries than there are pages,
        // getTabAt returns null and those tabs are skipped through the safe calls.
        val tabTitleArr = resources.getStringArray(R.array.dynamic_tab_title)
        val arrSize = tabTitleArr.size
        for (i in 0 until arrSize) {
            val tab = mViewBind.tabLayout.getTabAt(i)
            val tabView = View.inflate(mActivity, R.layout.tab_dynamic_layout, null)
            val tvName = tabView.findViewById<TextView>(R.id.tv_tab_title)
            tvName.text = tabTitleArr[i]
            tab?.customView = tabView
            if (i == mCurrentPosition) {
                setSelectedTabView(tab)
            } else {
                setDefaultTabView(tab)
            }
        }

        // Selection moves the pager and gives the title the selected color; unselection restores
        // the default color; reselection does nothing.
        mViewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mCurrentPosition = tab.position
                mViewBind.viewPager.currentItem = tab.position
                setSelectedTabView(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setDefaultTabView(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * Both color helpers look up the title inside the custom view and do nothing when the tab or
     * view is null.
     */
    private fun setDefaultTabView(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        val tvName = tabView?.findViewById<TextView>(R.id.tv_tab_title)
        tvName?.setTextColor(ContextCompat.getColor(mActivity, R.color.color_61000000))
    }

    private fun setSelectedTabView(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        val tvName = tabView?.findViewById<TextView>(R.id.tv_tab_title)
        tvName?.setTextColor(ContextCompat.getColor(mActivity, R.color.color_de000000))
    }


    private fun initFragments() {
        mFragments = arrayListOf()
        mFragments.add(DynamicStoryListFragment.getInstance())
    }
}
