/*
 * Holds the non-null views of one layout: a RoundedConstraintLayout root, which getRoot returns,
 * and an ImageView for the icon. Both fields are final and set once by the constructor.
 */
package ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedIconBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  public RoundedIconBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
