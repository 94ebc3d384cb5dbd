/*
 * Holds typed references to the views of the bst_point_fragment layout: a ConstraintLayout root
 * with a description text, a history icon, an amount text and a unit text. Callers either inflate
 * the layout through one of the inflate overloads, both of which end in bind, or call bind on a
 * root they inflated themselves. bind looks up each required child by id and either returns a
 * fully populated binding or throws, so every field of a returned instance is non-null.
 * pointLayout and rootView both refer to the root view itself.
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
public final class BstPointFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView goToHistoryImageView;

  @NonNull
  public final TextView pointAmountTextView;

  @NonNull
  public final ConstraintLayout pointLayout;

  @NonNull
  public final TextView pointUnitTextView;

  /**
   * The parameters come in a different order from the fields: the image view is first and the two
   * ConstraintLayouts are last, with rootView passed before pointLayout.
   */
  public BstPointFragmentBinding(@NonNull ImageView goToHistoryImageView,
      @NonNull TextView descriptionTextView, @NonNull TextView pointAmountTextView,
      @NonNull TextView pointUnitTextView, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pointLayout) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.goToHistoryImageView = goToHistoryImageView;
    this.pointAmountTextView = pointAmountTextView;
    this.pointLayout = pointLayout;
    this.pointUnitTextView = pointUnitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. The add happens on the next line only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.bst_point_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPointFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.goToHistoryImageView;
      ImageView goToHistoryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goToHistoryImageView == null) {
        break missingId;
      }

      // Lookups run in the order description, history icon, amount, unit. If several views are
      // absent, only the first in this order is named in the exception.
      id = R.id.pointAmountTextView;
      TextView pointAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointAmountTextView == null) {
        break missingId;
      }

      // The root itself serves as pointLayout. A root that is not a ConstraintLayout therefore
      // fails here with a ClassCastException rather than with the missing-view error.
      ConstraintLayout pointLayout = (ConstraintLayout) rootView;

      id = R.id.pointUnitTextView;
      TextView pointUnitTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointUnitTextView == null) {
        break missingId;
      }

      // pointLayout fills both the rootView and pointLayout slots, so the two fields are the same
      // object.
      return new BstPointFragmentBinding(goToHistoryImageView, descriptionTextView,
          pointAmountTextView, pointUnitTextView, pointLayout, pointLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
