/*
 * Binds the fragment_anchor_show_list_layout layout to final references for its PageRefreshLayout
 * and RecyclerView, under a ConstraintLayout root. inflate loads the layout and passes its root to
 * bind. bind finds page and then recyclerview by id and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;

public final class FragmentAnchorShowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Private, so every instance comes from bind after both views have been found.
   */
  private FragmentAnchorShowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.page = page;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorShowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorShowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attach left false, the inflater returns the
    // layout root, and a true attachToParent with a null parent would make addView throw.
    View root = inflater.inflate(R.layout.fragment_anchor_show_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorShowListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // page is looked up before recyclerview, so a layout missing both reports page. Each view is
    // found whether it sits directly under the root or deeper inside another child.
    missingId: {
      id = R.id.page;
      // Returns null when rootView is not a ViewGroup, so any other view passed to bind fails
      // here.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast to ConstraintLayout throws ClassCastException if the
      // layout's top view is of another class.
      return new FragmentAnchorShowListLayoutBinding((ConstraintLayout) rootView, page,
          recyclerview);
    }
    // Resolves the id held at the break into its package:id/entry name, so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
