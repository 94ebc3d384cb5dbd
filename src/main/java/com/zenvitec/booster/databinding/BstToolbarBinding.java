/*
 * Gives typed access to the toolbar layout: inflate builds R.layout.bst_toolbar, optionally adds
 * it to a parent, and passes the new root to bind. Bind resolves sharingButton, toolbarBackButton
 * and toolbarTitleTextView in that order. It builds the binding around the root cast to
 * ConstraintLayout only if all three exist, and otherwise stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sharingButton;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  public BstToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sharingButton,
      @NonNull ImageView toolbarBackButton, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.sharingButton = sharingButton;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the toolbar root itself rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bst_toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here; the one-argument inflate avoids this
      // by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails decides the id reported, even if
      // later views are also absent.
      id = R.id.sharingButton;
      ImageView sharingButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharingButton == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      TextView toolbarTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is found, so a wrong root type
      // shows up as ClassCastException and not as a missing-view error.
      return new BstToolbarBinding((ConstraintLayout) rootView, sharingButton, toolbarBackButton,
          toolbarTitleTextView);
    }
    // Example: if only toolbarTitleTextView is absent, the first two lookups pass and id was last
    // set to R.id.toolbarTitleTextView, so getResourceName turns that id into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
