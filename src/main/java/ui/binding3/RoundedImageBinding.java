/*
 * Holds the non-null views of one layout: a RoundedConstraintLayout root, which getRoot returns,
 * and an AppCompatImageView for the image. Both fields are final and set once by the constructor.
 */
package ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public RoundedImageBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
