/*
 * Holds typed references into fragment_message_list_layout: a ConstraintLayout root plus an
 * AdvertiseBannerView, a DeleteStrangeView, a PageRefreshLayout, a RecyclerView and a
 * CommonTitleBarView. Either inflate overload creates the tree and passes its root to bind, which
 * resolves the five children in a fixed order and fails fast on the first one not found. Once
 * built, an instance only hands out those references and keeps no other state.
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
import com.video.videochat.home.view.AdvertiseBannerView;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.DeleteStrangeView;

public final class FragmentMessageListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvertiseBannerView banner;

  @NonNull
  public final DeleteStrangeView dsvView;

  @NonNull
  public final PageRefreshLayout prlRefresh;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final CommonTitleBarView titleLayout;

  private FragmentMessageListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvertiseBannerView banner, @NonNull DeleteStrangeView dsvView,
      @NonNull PageRefreshLayout prlRefresh, @NonNull RecyclerView rvMessageList,
      @NonNull CommonTitleBarView titleLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.dsvView = dsvView;
    this.prlRefresh = prlRefresh;
    this.rvMessageList = rvMessageList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView runs at most once and only on
    // request; a null parent with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order matters only for the message: if both banner and rv_message_list were absent,
      // banner's id is the one reported.
      id = R.id.banner;
      AdvertiseBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dsv_view;
      DeleteStrangeView dsvView = ViewBindings.findChildViewById(rootView, id);
      if (dsvView == null) {
        break missingId;
      }

      id = R.id.prl_refresh;
      PageRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentMessageListLayoutBinding((ConstraintLayout) rootView, banner, dsvView,
          prlRefresh, rvMessageList, titleLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing dsv_view produces a message
    // ending in ":id/dsv_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
