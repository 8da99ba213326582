/*
 * Binds the fragment_dynamic_list_layout resource to typed references for its ConstraintLayout
 * root and four children: an ImageView, a TabLayout, a nested ConstraintLayout and a
 * ViewPagerFixed. Both inflate overloads end in bind, which looks each child up by id and either
 * builds the holder or throws, naming the first id it could not find. Callers then read the public
 * fields and nothing is looked up again, so an instance stays tied to the one view tree it was
 * built from.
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
import com.video.videochat.view.ViewPagerFixed;

public final class FragmentDynamicListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPostNews;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  private FragmentDynamicListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPostNews, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.ivPostNews = ivPostNews;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout parameters, and attaching is
    // done by hand below. So parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicListLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_post_news;
      ImageView ivPostNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPostNews == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and any other root type throws ClassCastException
      // even after every child was found.
      return new FragmentDynamicListLayoutBinding((ConstraintLayout) rootView, ivPostNews,
          tabLayout, titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
