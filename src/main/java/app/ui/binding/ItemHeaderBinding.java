package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding with no data variables, whose root is a ConstraintLayout.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludeBinding includedBinding;

  /**
   * The rootLayout parameter is accepted but not stored. Callers can still pass it for signature
   * compatibility.
   */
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
}
