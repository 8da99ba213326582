/*
 * Wraps the inflated moments list layout and gives callers typed references to its FrameLayout
 * root, the PageRefreshLayout and the DynamicStoryView. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.home.view.DynamicStoryView;

/**
 * Binding for fragment_dynamic_story_list_layout, the moments tab's paged list.
 */
public final class FragmentDynamicStoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final DynamicStoryView rv;

  private FragmentDynamicStoryListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull DynamicStoryView rv) {
    this.rootView = rootView;
    this.page = page;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicStoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until the caller adds it to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicStoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_dynamic_story_list_layout, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicStoryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block leaves id set to the missing child's id.
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      DynamicStoryView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentDynamicStoryListLayoutBinding((FrameLayout) rootView, page, rv);
    }
    // Turns the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
