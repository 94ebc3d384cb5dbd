/*
 * Binds the bst_activity_home layout. It holds three FrameLayout containers, for campaign, points
 * and rewards content, plus a toolbar, a swipe-refresh layout and the root. The root appears
 * twice, as rootView and homeActivity. inflate builds the tree and passes it to bind. bind checks
 * five children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
public final class BstActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout campaignContainerView;

  @NonNull
  public final Toolbar campaignToolbar;

  /**
   * The same object as rootView; bind casts the one root for both.
   */
  @NonNull
  public final ConstraintLayout homeActivity;

  @NonNull
  public final FrameLayout myRewardsContainerView;

  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Takes the views in the field order bind supplies and keeps them final.
   */
  public BstActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout campaignContainerView, @NonNull Toolbar campaignToolbar,
      @NonNull ConstraintLayout homeActivity, @NonNull FrameLayout myRewardsContainerView,
      @NonNull FrameLayout pointContainerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.campaignContainerView = campaignContainerView;
    this.campaignToolbar = campaignToolbar;
    this.homeActivity = homeActivity;
    this.myRewardsContainerView = myRewardsContainerView;
    this.pointContainerView = pointContainerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater hands back the layout root, not parent, for bind
    // to search.
    View root = inflater.inflate(R.layout.bst_activity_home, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. With campaignContainerView and pointContainerView both
      // missing, the message names campaignContainerView.
      id = R.id.campaignContainerView;
      FrameLayout campaignContainerView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (campaignContainerView == null) {
        break missingId;
      }

      id = R.id.campaignToolbar;
      Toolbar campaignToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (campaignToolbar == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing campaignContainerView or campaignToolbar is
      // reported before the cast is tried, while a wrong root type with those present fails here
      // with ClassCastException.
      ConstraintLayout homeActivity = (ConstraintLayout) rootView;

      // id is reassigned before each search so the catch-all message below reports the right view.
      id = R.id.myRewardsContainerView;
      FrameLayout myRewardsContainerView =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (myRewardsContainerView == null) {
        break missingId;
      }

      id = R.id.pointContainerView;
      FrameLayout pointContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pointContainerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again here; this is the same view already held in homeActivity.
      return new BstActivityHomeBinding((ConstraintLayout) rootView, campaignContainerView,
          campaignToolbar, homeActivity, myRewardsContainerView, pointContainerView,
          swipeRefreshLayout);
    }
    // getResourceName gives the full name of whichever id failed last, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
