/*
 * Inflates layout seller_grade_bottom_dialog_view, adds it to the parent when asked, and wraps the
 * root with no child lookup and no cast, so any root view type is accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of layout seller_grade_bottom_dialog_view (the seller-grade sheet,
 * SellerGradeBottomDialogFragment): no view is looked up, only the root is shown.
 */
public final class SellerGradeBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SellerGradeBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerGradeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws at addView, since the parent is used
    // directly.
    View root = inflater.inflate(R.layout.seller_grade_bottom_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SellerGradeBottomBinding(root);
  }
}
