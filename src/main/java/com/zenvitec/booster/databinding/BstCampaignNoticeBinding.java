/*
 * Gives typed, non-null access to the bst_campaign_notice layout: a ConstraintLayout root holding
 * a body layout and a title text. Both inflate overloads inflate it and pass the root to bind,
 * which exposes the root both as rootView and as campaignNotice. It then looks up the two children
 * and throws, naming the first absent id, if either is missing.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstCampaignNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout campaignNotice;

  @NonNull
  public final LinearLayout noticeBodyLayout;

  @NonNull
  public final TextView noticeTitleTextView;

  public BstCampaignNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campaignNotice, @NonNull LinearLayout noticeBodyLayout,
      @NonNull TextView noticeTitleTextView) {
    this.rootView = rootView;
    this.campaignNotice = campaignNotice;
    this.noticeBodyLayout = noticeBodyLayout;
    this.noticeTitleTextView = noticeTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignNoticeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from parent; adding happens next, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bst_campaign_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Uses the root itself, because findChildViewById searches only its descendants. This cast
      // runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before a missing child is detected.
      ConstraintLayout campaignNotice = (ConstraintLayout) rootView;

      id = R.id.noticeBodyLayout;
      LinearLayout noticeBodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeBodyLayout == null) {
        break missingId;
      }

      id = R.id.noticeTitleTextView;
      TextView noticeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTextView == null) {
        break missingId;
      }

      return new BstCampaignNoticeBinding((ConstraintLayout) rootView, campaignNotice,
          noticeBodyLayout, noticeTitleTextView);
    }
    // Only the two child lookups can bring control here; noticeBodyLayout is checked first and so
    // is named if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
