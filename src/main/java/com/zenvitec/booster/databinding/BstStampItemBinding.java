/*
 * Binds the bst_stamp_item layout: a LinearLayout root with a bottom text and a center icon. Both
 * inflate overloads inflate the layout and call bind, which looks up the two children by id and
 * constructs the binding only if both exist. When either is absent, a NullPointerException names
 * the first one missing, so the fields of a returned binding are never null.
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
import androidx.annotation.Nullable;

import com.zenvitec.booster.R;
import androidx.viewbinding.ViewBinding;
public final class BstStampItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView centerIconImageView;

  /**
   * The parameter order differs from the field order: the icon comes first, the root second and
   * the text last. Callers must match this order.
   */
  public BstStampItemBinding(@NonNull ImageView centerIconImageView,
      @NonNull LinearLayout rootView, @NonNull TextView bottomTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.centerIconImageView = centerIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstStampItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstStampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach false uses parent only for layout params. Adding to parent happens
    // next, and only when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bst_stamp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstStampItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // bottomTextView is checked before centerIconImageView, so when both are absent only
      // bottomTextView is reported.
      id = R.id.bottomTextView;
      TextView bottomTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.centerIconImageView;
      ImageView centerIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerIconImageView == null) {
        break missingId;
      }

      // The arguments follow the constructor's icon, root, text order. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new BstStampItemBinding(centerIconImageView, (LinearLayout) rootView, bottomTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
