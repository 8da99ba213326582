/*
 * Binds the dialog_attendance layout, giving callers final references to its eight required child
 * views. inflate loads the layout and delegates to bind, which searches for each child by id in a
 * set order and constructs the binding only after all eight are found. Otherwise it throws, naming
 * the first id that was absent. getRoot returns the ConstraintLayout that bind was given, and the
 * object keeps no state besides these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RoundLinearLayout openVipTipsLayout;

  @NonNull
  public final RecyclerView rlvAward;

  @NonNull
  public final RecyclerView rlvDays;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field can be null.
   */
  private DialogAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose, @NonNull LinearLayout llSign,
      @NonNull RoundLinearLayout openVipTipsLayout, @NonNull RecyclerView rlvAward,
      @NonNull RecyclerView rlvDays, @NonNull TextView tvButton, @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.llSign = llSign;
    this.openVipTipsLayout = openVipTipsLayout;
    this.rlvAward = rlvAward;
    this.rlvDays = rlvDays;
    this.tvButton = tvButton;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout parameters cannot come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's own root rather than the
    // parent; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_attendance, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. For example, if tv_button is missing, the
    // six checks before it pass, id holds R.id.tv_button, and tv_sign_title is not searched.
    missingId: {
      id = R.id.cl_title;
      // Returns null if rootView is not a ViewGroup; it looks in descendants of rootView but not
      // at rootView itself.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.open_vip_tips_layout;
      RoundLinearLayout openVipTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipTipsLayout == null) {
        break missingId;
      }

      id = R.id.rlv_award;
      RecyclerView rlvAward = ViewBindings.findChildViewById(rootView, id);
      if (rlvAward == null) {
        break missingId;
      }

      id = R.id.rlv_days;
      RecyclerView rlvDays = ViewBindings.findChildViewById(rootView, id);
      if (rlvDays == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // The cast requires the top of dialog_attendance to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new DialogAttendanceBinding((ConstraintLayout) rootView, clTitle, ivClose, llSign,
          openVipTipsLayout, rlvAward, rlvDays, tvButton, tvSignTitle);
    }
    // Resolves the failing id to its full package:id/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
