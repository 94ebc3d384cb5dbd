/*
 * Binds the bst_fragment_gifticon_list layout, a ConstraintLayout root holding an ErrorView, a
 * gifticon RecyclerView and a ProgressBar. Both inflate overloads finish in bind. bind resolves
 * the children in that order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.zenvitec.booster.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBinding;
public final class BstFragmentGifticonListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView gifticonRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order is progressBar, root, RecyclerView and ErrorView, which differs from the field
   * order, and bind calls it in exactly this order.
   */
  public BstFragmentGifticonListBinding(@NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView gifticonRecyclerView,
      @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.gifticonRecyclerView = gifticonRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentGifticonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentGifticonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.bst_fragment_gifticon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentGifticonListBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that its last value identifies the view whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.gifticonRecyclerView;
      RecyclerView gifticonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gifticonRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BstFragmentGifticonListBinding(progressBar, (ConstraintLayout) rootView,
          gifticonRecyclerView, errorView);
    }
    // Reached only after a break. The failing ID becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
