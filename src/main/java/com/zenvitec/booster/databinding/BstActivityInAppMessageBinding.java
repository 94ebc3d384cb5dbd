/*
 * Binds the bst_activity_in_app_message layout: close controls, a skip-today label, an image
 * RecyclerView and an optional FrameLayout. inflate builds the view tree and passes its root to
 * bind. bind requires four children and throws a NullPointerException naming the first missing
 * one, but tolerates the absent frame layout. The root is stored twice, as root and rootView, and
 * getRoot returns root.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBinding;
public final class BstActivityInAppMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same ConstraintLayout as rootView too.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  public final FrameLayout inAppMessageFrameLayout;

  /**
   * The same view as root, filled from bind's local rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView skipTodayTextView;

  public BstActivityInAppMessageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeButton, @NonNull TextView closeTextView,
      @NonNull RecyclerView imageRecyclerView, FrameLayout inAppMessageFrameLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView skipTodayTextView) {
    this.root = root;
    this.closeButton = closeButton;
    this.closeTextView = closeTextView;
    this.imageRecyclerView = imageRecyclerView;
    this.inAppMessageFrameLayout = inAppMessageFrameLayout;
    this.rootView = rootView;
    this.skipTodayTextView = skipTodayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bst_activity_in_app_message, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityInAppMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With closeButton and closeTextView both missing, closeButton is the one reported.
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      FrameLayout inAppMessageFrameLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.inAppMessageFrameLayout);

      // The trailing underscore avoids a clash with the rootView parameter. A root of another type
      // throws ClassCastException here, after the first three lookups have passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The optional lookup above never assigns id, so a missing skipTodayTextView still reports
      // its own id.
      id = R.id.skipTodayTextView;
      TextView skipTodayTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipTodayTextView == null) {
        break missingId;
      }

      // The first argument becomes root and rootView_ becomes rootView; both are the same view.
      return new BstActivityInAppMessageBinding((ConstraintLayout) rootView, closeButton,
          closeTextView, imageRecyclerView, inAppMessageFrameLayout, rootView_, skipTodayTextView);
    }
    // id refers to the failed required lookup and never to the optional frame layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
