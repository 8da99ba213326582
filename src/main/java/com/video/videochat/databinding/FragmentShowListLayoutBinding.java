/*
 * Gives typed access to the views of fragment_show_list_layout: a ConstraintLayout root with an
 * ImageView, a TabLayout, a CommonTitleBarView, a ViewPagerFixed and a plain View. Inflation goes
 * through inflate, which always hands the new root to bind. bind finds the five children beneath
 * the root by id, stops at the first missing one and throws; otherwise it builds an instance whose
 * public final fields never change afterwards.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.ViewPagerFixed;

public final class FragmentShowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Typed only as View, so any view class carrying view_red_point in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewRedPoint;

  private FragmentShowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull TabLayout tabLayout,
      @NonNull CommonTitleBarView titleLayout, @NonNull ViewPagerFixed viewPager,
      @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is passed, which still lets the
    // parent's LayoutParams apply to the root; attachment follows only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowListLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The same title_layout id is a CommonTitleBarView here but a plain ConstraintLayout in the
      // dynamic list layout, so each binding's field type follows its own layout.
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, and the cast then requires the
      // root to be a ConstraintLayout.
      return new FragmentShowListLayoutBinding((ConstraintLayout) rootView, ivCountryFlag, tabLayout,
          titleLayout, viewPager, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
