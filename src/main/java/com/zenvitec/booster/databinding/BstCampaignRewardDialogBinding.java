/*
 * Binds the bst_campaign_reward_dialog layout. inflate builds the view tree, and bind resolves the
 * close image, confirm text, description and title by ID, stopping at the first one that is
 * absent. The root ConstraintLayout is exposed twice, as rootView and as rewardDialogLayout, and
 * both fields refer to the same object.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstCampaignRewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ConstraintLayout rewardDialogLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameter order differs from field order: the fifth argument is stored in rootView and the
   * sixth in rewardDialogLayout. bind passes the same root in both places.
   */
  public BstCampaignRewardDialogBinding(@NonNull ImageView closeImageView,
      @NonNull TextView confirmButton, @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rewardDialogLayout) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.confirmButton = confirmButton;
    this.descriptionTextView = descriptionTextView;
    this.rewardDialogLayout = rewardDialogLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to parent only when asked, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bst_campaign_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignRewardDialogBinding bind(@NonNull View rootView) {
    // id keeps the ID looked up most recently, so after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root layout doubles as the reward dialog layout.
      ConstraintLayout rewardDialogLayout = (ConstraintLayout) rootView;

      // The root cast just above needs no ID, so id still refers to descriptionTextView until this
      // line resets it.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BstCampaignRewardDialogBinding(closeImageView, confirmButton,
          descriptionTextView, titleTextView, rewardDialogLayout, rewardDialogLayout);
    }
    // Reached only through a break. getResourceName turns the failing ID into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
