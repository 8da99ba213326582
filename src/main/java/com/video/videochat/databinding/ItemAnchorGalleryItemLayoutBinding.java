/*
 * Wraps one inflated gallery item whose ConstraintLayout root holds a single nested binding for
 * the anchor_item_view child. inflate creates the view tree from item_anchor_gallery_item_layout
 * and hands it to bind. bind finds that child, binds it through AnchorShowItemLayoutBinding.bind
 * and builds the object, or throws NullPointerException naming the missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemAnchorGalleryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorShowItemLayoutBinding anchorItemView;

  private ItemAnchorGalleryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorShowItemLayoutBinding anchorItemView) {
    this.rootView = rootView;
    this.anchorItemView = anchorItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params,
    // while attaching happens only below and only on request.
    View root = inflater.inflate(R.layout.item_anchor_gallery_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorGalleryItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.anchor_item_view;
      View anchorItemView = ViewBindings.findChildViewById(rootView, id);
      if (anchorItemView == null) {
        break missingId;
      }
      AnchorShowItemLayoutBinding binding_anchorItemView = AnchorShowItemLayoutBinding.bind(anchorItemView);

      // The root must be a ConstraintLayout; any other type fails this cast, after the child
      // lookup has already succeeded.
      return new ItemAnchorGalleryItemLayoutBinding((ConstraintLayout) rootView, binding_anchorItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
