/*
 * Turns the toast layout into typed view references: inflate builds the view tree from
 * R.layout.bst_toast, attaches it to a parent if asked, and passes the inflated root to bind. Bind
 * looks up snackBarParent and then snackBarText under that root. It returns a binding only when
 * both are found, and otherwise throws a NullPointerException naming the absent id.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView snackBarParent;

  @NonNull
  public final TextView snackBarText;

  public BstToastBinding(@NonNull FrameLayout rootView, @NonNull CardView snackBarParent,
      @NonNull TextView snackBarText) {
    this.rootView = rootView;
    this.snackBarParent = snackBarParent;
    this.snackBarText = snackBarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstToastBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.bst_toast, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null; the one-argument
      // inflate passes null with false and never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstToastBinding bind(@NonNull View rootView) {
    // On a missing child view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.snackBarParent;
      CardView snackBarParent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (snackBarParent == null) {
        break missingId;
      }

      id = R.id.snackBarText;
      TextView snackBarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, and it throws
      // ClassCastException if the layout root is another view type.
      return new BstToastBinding((FrameLayout) rootView, snackBarParent, snackBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
