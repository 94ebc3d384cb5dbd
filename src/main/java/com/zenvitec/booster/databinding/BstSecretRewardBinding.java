/*
 * Binds the bst_secret_reward layout: a ConstraintLayout root holding two SecretRewardItem
 * children, left and right. Both inflate overloads inflate the layout and pass it to bind. bind
 * resolves left and then right by id, and returns a binding only when both exist, so neither field
 * is ever null. If a child is missing, the id of the first one missing is reported in a
 * NullPointerException.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;

import androidx.viewbinding.ViewBinding;
public final class BstSecretRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SecretRewardItem left;

  @NonNull
  public final SecretRewardItem right;

  public BstSecretRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecretRewardItem left, @NonNull SecretRewardItem right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstSecretRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstSecretRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bst_secret_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstSecretRewardBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.left;
      // The cast needs the view under this id to be a SecretRewardItem. Any other class throws
      // ClassCastException before the null check; the same applies to right.
      SecretRewardItem left = (SecretRewardItem) ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      SecretRewardItem right = (SecretRewardItem) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both children were found.
      return new BstSecretRewardBinding((ConstraintLayout) rootView, left, right);
    }
    // For example, if left exists but right does not, id still holds R.id.right and the message
    // ends with the full name of that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
