/*
 * Wraps item_anchor_freeze_countdown_layout, whose root is a RoundConstraintLayout, and exposes
 * ten child views: text views, linear and round linear layouts, a nested ConstraintLayout and a
 * PAGImageView. An instance comes from inflate followed by bind, or from bind alone on a root that
 * is already inflated, such as a recycled item view. bind resolves the children one after another,
 * so a layout lacking several of them reports only the first in lookup order. Every field is final
 * and set once by the private constructor, which only bind calls.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class ItemAnchorFreezeCountdownLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView camTitle;

  @NonNull
  public final LinearLayout countdownLayout;

  /**
   * One of two RoundLinearLayout children; unlimitedLayout is the other, and only their ids tell
   * them apart.
   */
  @NonNull
  public final RoundLinearLayout getTimesByCoinLayout;

  /**
   * PAGImageView comes from the libpag library; this binding only stores the reference and starts
   * no playback.
   */
  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final ConstraintLayout recommendAnchorLayout;

  /**
   * tvFreezeHour, tvFreezeMin and tvFreezeSecond are three separate RoundTextViews, each filled on
   * its own by whatever sets their text, and nothing here links them.
   */
  @NonNull
  public final RoundTextView tvFreezeHour;

  @NonNull
  public final RoundTextView tvFreezeMin;

  @NonNull
  public final RoundTextView tvFreezeSecond;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final RoundLinearLayout unlimitedLayout;

  private ItemAnchorFreezeCountdownLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView camTitle, @NonNull LinearLayout countdownLayout,
      @NonNull RoundLinearLayout getTimesByCoinLayout, @NonNull PAGImageView pagHeart,
      @NonNull ConstraintLayout recommendAnchorLayout, @NonNull RoundTextView tvFreezeHour,
      @NonNull RoundTextView tvFreezeMin, @NonNull RoundTextView tvFreezeSecond,
      @NonNull TextView tvTimes, @NonNull RoundLinearLayout unlimitedLayout) {
    this.rootView = rootView;
    this.camTitle = camTitle;
    this.countdownLayout = countdownLayout;
    this.getTimesByCoinLayout = getTimesByCoinLayout;
    this.pagHeart = pagHeart;
    this.recommendAnchorLayout = recommendAnchorLayout;
    this.tvFreezeHour = tvFreezeHour;
    this.tvFreezeMin = tvFreezeMin;
    this.tvFreezeSecond = tvFreezeSecond;
    this.tvTimes = tvTimes;
    this.unlimitedLayout = unlimitedLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the root as a RoundConstraintLayout, a narrower type than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ItemAnchorFreezeCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorFreezeCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_freeze_countdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorFreezeCountdownLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order; for example, if pag_heart and tv_times were both
      // missing, the block ends at pag_heart, the fourth lookup, and only that id is reported.
      id = R.id.cam_title;
      TextView camTitle = ViewBindings.findChildViewById(rootView, id);
      if (camTitle == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.get_times_by_coin_layout;
      RoundLinearLayout getTimesByCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (getTimesByCoinLayout == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.recommend_anchor_layout;
      ConstraintLayout recommendAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendAnchorLayout == null) {
        break missingId;
      }

      id = R.id.tv_freeze_hour;
      RoundTextView tvFreezeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeHour == null) {
        break missingId;
      }

      id = R.id.tv_freeze_min;
      RoundTextView tvFreezeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeMin == null) {
        break missingId;
      }

      id = R.id.tv_freeze_second;
      RoundTextView tvFreezeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeSecond == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.unlimited_layout;
      RoundLinearLayout unlimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayout == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeeded, and a root that is not a
      // RoundConstraintLayout throws ClassCastException here.
      return new ItemAnchorFreezeCountdownLayoutBinding((RoundConstraintLayout) rootView, camTitle,
          countdownLayout, getTimesByCoinLayout, pagHeart, recommendAnchorLayout, tvFreezeHour,
          tvFreezeMin, tvFreezeSecond, tvTimes, unlimitedLayout);
    }
    // The id still holds the failed lookup and is turned into a package:type/entry name, such as
    // one ending in :id/tv_freeze_min, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
