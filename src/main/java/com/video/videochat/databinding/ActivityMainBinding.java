/*
 * Binds the views of the activity_main layout to fifteen typed child fields plus a
 * ConstraintLayout root. The view set is a bottom bar built from five tab containers and their
 * five icons, along with a ViewPager2, a text view and two custom views. inflate leads to bind,
 * which finds each view by id in a fixed order; the private constructor runs only when all are
 * found, otherwise a NullPointerException names the first missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.video.videochat.R;
import com.video.videochat.home.view.CoinPromotionView;
import com.video.videochat.home.view.VipGetFreeVideoView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNaga;

  @NonNull
  public final CoinPromotionView cpvView;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final ConstraintLayout tab4;

  @NonNull
  public final ConstraintLayout tab5;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final VipGetFreeVideoView vipFreeVideo;

  /**
   * Private, so only bind creates instances, and only with views already checked for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNaga, @NonNull CoinPromotionView cpvView,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTab4, @NonNull ImageView ivTab5, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull ConstraintLayout tab3, @NonNull ConstraintLayout tab4,
      @NonNull ConstraintLayout tab5, @NonNull TextView tvReadNum, @NonNull ViewPager2 viewPager,
      @NonNull VipGetFreeVideoView vipFreeVideo) {
    this.rootView = rootView;
    this.bottomNaga = bottomNaga;
    this.cpvView = cpvView;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tvReadNum = tvReadNum;
    this.viewPager = viewPager;
    this.vipFreeVideo = vipFreeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is this layout's root; it is then
    // attached by hand if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An attached root stays in parent even when bind then throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each search, so after a break it names the view that failed.
    missingId: {
      id = R.id.bottom_naga;
      ConstraintLayout bottomNaga = ViewBindings.findChildViewById(rootView, id);
      if (bottomNaga == null) {
        break missingId;
      }

      id = R.id.cpv_view;
      CoinPromotionView cpvView = ViewBindings.findChildViewById(rootView, id);
      if (cpvView == null) {
        break missingId;
      }

      // All five icons are looked up before any tab container, so if iv_tab_3 and tab_1 are both
      // missing, iv_tab_3 is the one reported.
      id = R.id.iv_tab_1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab_3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab_4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.iv_tab_5;
      ImageView ivTab5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab5 == null) {
        break missingId;
      }

      // The containers tab_1 to tab_5 are separate views from the icons above, each checked on its
      // own.
      id = R.id.tab_1;
      ConstraintLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      ConstraintLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      ConstraintLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      ConstraintLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_5;
      ConstraintLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      // The id is R.id.viewPager exactly as written, so the layout must declare that id for this
      // lookup to succeed.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_free_video;
      VipGetFreeVideoView vipFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (vipFreeVideo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNaga, cpvView, ivTab1,
          ivTab2, ivTab3, ivTab4, ivTab5, tab1, tab2, tab3, tab4, tab5, tvReadNum, viewPager,
          vipFreeVideo);
    }
    // Example: if every view through tab_5 is found but tv_read_num is absent, id holds
    // R.id.tv_read_num, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
