/*
 * Binds the views of the activity_account_security layout to typed fields, so callers can use them
 * without repeated id lookups. Both inflate overloads end in bind. bind finds each of the twelve
 * required descendants by id and calls the private constructor only after every one is found;
 * otherwise it throws and names the first missing id. The root is cast to ConstraintLayout and is
 * the same instance that getRoot returns, so every field points into the one inflated tree.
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

import com.video.videochat.R;
import com.video.videochat.view.AvatarView;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundLinearLayout;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the given view to
   * ConstraintLayout only after all lookups succeed, so a root of another type fails with
   * ClassCastException at the very end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDescription;

  @NonNull
  public final RoundLinearLayout accountLayout;

  @NonNull
  public final TextView accountManagement;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final AvatarView avatarUrl;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView icRightArrow;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView safetyGrade;

  @NonNull
  public final RoundLinearLayout safetyGradeLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final TextView userId;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; that
   * check is what lets every public field be marked NonNull.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDescription, @NonNull RoundLinearLayout accountLayout,
      @NonNull TextView accountManagement, @NonNull TextView accountName,
      @NonNull AvatarView avatarUrl, @NonNull ImageView goldIcon, @NonNull ImageView icRightArrow,
      @NonNull TextView nick, @NonNull TextView safetyGrade,
      @NonNull RoundLinearLayout safetyGradeLayout, @NonNull CommonTitleBarView titleLayout,
      @NonNull TextView userId) {
    this.rootView = rootView;
    this.accountDescription = accountDescription;
    this.accountLayout = accountLayout;
    this.accountManagement = accountManagement;
    this.accountName = accountName;
    this.avatarUrl = avatarUrl;
    this.goldIcon = goldIcon;
    this.icRightArrow = icRightArrow;
    this.nick = nick;
    this.safetyGrade = safetyGrade;
    this.safetyGradeLayout = safetyGradeLayout;
    this.titleLayout = titleLayout;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to turn them into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is this layout's own root; the
    // parent, when given, only supplies LayoutParams. The root is added by hand when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing the root has already been
    // added to parent before the exception.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its search, so a break leaves id naming exactly the view that
    // failed. The lookups run in this fixed order, so if both nick and user_id are missing, only
    // nick is reported.
    missingId: {
      id = R.id.account_description;
      TextView accountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDescription == null) {
        break missingId;
      }

      id = R.id.account_layout;
      RoundLinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_management;
      TextView accountManagement = ViewBindings.findChildViewById(rootView, id);
      if (accountManagement == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.avatar_url;
      AvatarView avatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUrl == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.ic_right_arrow;
      ImageView icRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (icRightArrow == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.safety_grade;
      TextView safetyGrade = ViewBindings.findChildViewById(rootView, id);
      if (safetyGrade == null) {
        break missingId;
      }

      id = R.id.safety_grade_layout;
      RoundLinearLayout safetyGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyGradeLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, accountDescription,
          accountLayout, accountManagement, accountName, avatarUrl, goldIcon, icRightArrow, nick,
          safetyGrade, safetyGradeLayout, titleLayout, userId);
    }
    // Example: if every view up to gold_icon is found but ic_right_arrow is absent, id here is
    // R.id.ic_right_arrow, and the message ends with its full resource name in
    // package:id/ic_right_arrow form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so a layout missing a view fails at bind time, not later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
