/*
 * View binding for a header layout that wraps a single included layout. inflate builds the view
 * tree and hands it to bind, which finds the included child by id, binds it through IncludeBinding
 * and returns both together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeBinding includedBinding;

  public ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBinding includedBinding, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // ImmediateCouponView inflates its layout through this binding.
  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params only; the view is added
    // by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_immediate_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.immediate_coupon_info;
    View includedView = ViewBindings.findChildViewById(rootView, id);
    if (includedView != null) {
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemHeaderBinding(root, IncludeBinding.bind(includedView), root);
    }
    // This is reached only when the included view is absent; the message names the resource id
    // that was looked up.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
