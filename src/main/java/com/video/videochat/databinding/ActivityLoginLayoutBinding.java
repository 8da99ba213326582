/*
 * Ties the login layout to typed references: inflate builds the view tree without attaching it,
 * then bind looks up nine child views by id and stores them with the root in final fields. The
 * constructor is private, so every instance comes from bind after all nine lookups succeed. A
 * layout lacking any of those ids fails at bind time, before a screen uses the binding.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.SplashView;

/**
 * Views of the login screen: the splash video behind it, the visitor and Google buttons, and the
 * agreement line with its two links.
 */
public final class ActivityLoginLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout googleLoginLayout;

  @NonNull
  public final SplashView splashView;

  @NonNull
  public final TextView tvAgreeProtocol;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPrivcayPoilcy;

  @NonNull
  public final TextView tvTermsService;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final LinearLayout visitorLoginLayout;

  /**
   * Called only from bind once every lookup has returned a view, so none of these fields is ever
   * null.
   */
  private ActivityLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout googleLoginLayout, @NonNull SplashView splashView,
      @NonNull TextView tvAgreeProtocol, @NonNull TextView tvAnd, @NonNull TextView tvGoogle,
      @NonNull TextView tvPrivcayPoilcy, @NonNull TextView tvTermsService,
      @NonNull TextView tvVisitor, @NonNull LinearLayout visitorLoginLayout) {
    this.rootView = rootView;
    this.googleLoginLayout = googleLoginLayout;
    this.splashView = splashView;
    this.tvAgreeProtocol = tvAgreeProtocol;
    this.tvAnd = tvAnd;
    this.tvGoogle = tvGoogle;
    this.tvPrivcayPoilcy = tvPrivcayPoilcy;
    this.tvTermsService = tvTermsService;
    this.tvVisitor = tvVisitor;
    this.visitorLoginLayout = visitorLoginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Adding this root to a window shows every bound child too, since they all live under it.
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups follow the field order, so if both google_login_layout and splash_view are absent,
      // the error names google_login_layout.
      id = R.id.google_login_layout;
      LinearLayout googleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginLayout == null) {
        break missingId;
      }

      id = R.id.splash_view;
      SplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.tv_agree_protocol;
      TextView tvAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled in the layout; changing either spelling alone
      // makes bind fail here.
      id = R.id.tv_privcay_poilcy;
      TextView tvPrivcayPoilcy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivcayPoilcy == null) {
        break missingId;
      }

      id = R.id.tv_terms_service;
      TextView tvTermsService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsService == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.visitor_login_layout;
      LinearLayout visitorLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLoginLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout,
      // even when every child view was found.
      return new ActivityLoginLayoutBinding((ConstraintLayout) rootView, googleLoginLayout,
          splashView, tvAgreeProtocol, tvAnd, tvGoogle, tvPrivcayPoilcy, tvTermsService, tvVisitor,
          visitorLoginLayout);
    }
    // Reached only through a break: id holds the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as a package prefix followed by id/tv_and,
    // which points straight at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
