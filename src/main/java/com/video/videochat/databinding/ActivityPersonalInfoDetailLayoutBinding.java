/*
 * Creates or wraps the profile screen's view tree and holds its eleven required child views as
 * final fields, so callers reach them without lookups. Both inflate overloads build the tree from
 * R.layout.activity_personal_info_detail_layout and pass its root to bind. Bind looks each id up
 * below that root and either builds the binding or throws, naming the first id it could not find.
 * An instance keeps only view references and no other state, and getRoot hands back the same root
 * that bind received.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.home.view.DynamicStoryView;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.OnlineStateView;

/**
 * Views of the profile screen: the moments list in its paging layout, the title bar that fades
 * in on scroll, and the online states of the expanded and folded headers.
 */
public final class ActivityPersonalInfoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from the view that bind found under the
   * matching id, and is never reassigned.
   */
  @NonNull
  public final OnlineStateView foldOnlineStateView;

  @NonNull
  public final ImageView ivCallVideoRight;

  @NonNull
  public final ImageView ivPrivateRight;

  @NonNull
  public final ImageView ivReportOrEdit;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final DynamicStoryView rv;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final LinearLayout titleNameLayout;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ActivityPersonalInfoDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnlineStateView foldOnlineStateView, @NonNull ImageView ivCallVideoRight,
      @NonNull ImageView ivPrivateRight, @NonNull ImageView ivReportOrEdit,
      @NonNull OnlineStateView onlineStateView, @NonNull PageRefreshLayout page,
      @NonNull DynamicStoryView rv, @NonNull View statusBarView,
      @NonNull CommonTitleBarView titleLayout, @NonNull LinearLayout titleNameLayout,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.foldOnlineStateView = foldOnlineStateView;
    this.ivCallVideoRight = ivCallVideoRight;
    this.ivPrivateRight = ivPrivateRight;
    this.ivReportOrEdit = ivReportOrEdit;
    this.onlineStateView = onlineStateView;
    this.page = page;
    this.rv = rv;
    this.statusBarView = statusBarView;
    this.titleLayout = titleLayout;
    this.titleNameLayout = titleNameLayout;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so the missing-view check runs whichever one a caller uses.
   */
  @NonNull
  public static ActivityPersonalInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_personal_info_detail_layout, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate: a tree built elsewhere from a layout with these
   * ids binds too, provided its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityPersonalInfoDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both fold_online_state_view and page are
      // absent, the error names fold_online_state_view, since its check comes first.
      id = R.id.fold_online_state_view;
      OnlineStateView foldOnlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (foldOnlineStateView == null) {
        break missingId;
      }

      id = R.id.iv_call_video_right;
      ImageView ivCallVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoRight == null) {
        break missingId;
      }

      id = R.id.iv_private_right;
      ImageView ivPrivateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateRight == null) {
        break missingId;
      }

      id = R.id.iv_report_or_edit;
      ImageView ivReportOrEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivReportOrEdit == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so rv can be nested inside page
      // and still be found; rootView's own id is not matched.
      id = R.id.rv;
      DynamicStoryView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name_layout;
      LinearLayout titleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPersonalInfoDetailLayoutBinding((ConstraintLayout) rootView,
          foldOnlineStateView, ivCallVideoRight, ivPrivateRight, ivReportOrEdit, onlineStateView,
          page, rv, statusBarView, titleLayout, titleNameLayout, tvTitleName);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a partly filled binding;
    // getResourceName gives the id in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
