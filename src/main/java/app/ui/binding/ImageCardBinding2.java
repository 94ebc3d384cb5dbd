/*
 * Holds a layout's root ConstraintLayout and its image view, taken from views the caller already
 * has, with no variables or binding updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  public ImageCardBinding2(@NonNull final ConstraintLayout root,
      @NonNull final ImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root layout as the view this binding stands for.
    return root;
  }
}
