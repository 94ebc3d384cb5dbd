/*
 * Gives typed, non-null access to the five child views of the bst_boxed_information_view layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind also works on an already inflated root: it looks up each child under that root, in a
 * fixed order, and either returns a complete binding or throws naming the first absent id. A
 * binding never holds a null view.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstBoxedInformationViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView infoCardView;

  @NonNull
  public final TextView infoDenominatorTextView;

  @NonNull
  public final TextView infoGuideTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  public BstBoxedInformationViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView infoCardView, @NonNull TextView infoDenominatorTextView,
      @NonNull TextView infoGuideTextView, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView) {
    // Only stores references; no lookup or check happens here, so callers building an instance
    // directly must pass views that really belong to rootView.
    this.rootView = rootView;
    this.infoCardView = infoCardView;
    this.infoDenominatorTextView = infoDenominatorTextView;
    this.infoGuideTextView = infoGuideTextView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstBoxedInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so a null parent with true fails in addView.
    View root = inflater.inflate(R.layout.bst_boxed_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstBoxedInformationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.infoCardView;
      // Each cast assumes the layout declares the view with this type; a different type raises
      // ClassCastException rather than the missing-view exception below.
      CardView infoCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.infoDenominatorTextView;
      TextView infoDenominatorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoDenominatorTextView == null) {
        break missingId;
      }

      id = R.id.infoGuideTextView;
      TextView infoGuideTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoGuideTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces
      // last.
      return new BstBoxedInformationViewBinding((LinearLayout) rootView, infoCardView,
          infoDenominatorTextView, infoGuideTextView, infoImageView, infoTextView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
