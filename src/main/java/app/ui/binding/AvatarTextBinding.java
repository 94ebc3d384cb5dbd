/*
 * Abstract data-binding holder for a layout with one image view and two text views. It keeps final
 * references to those views for subclasses to drive, along with a public ItemState model field.
 * The super call passes 0, so ViewDataBinding tracks no observable fields for this layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ItemState;

public abstract class AvatarTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ItemState viewModel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public AvatarTextBinding(View _root, ImageView avatarImage, TextView nameText,
      TextView subtitleText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
  }
}
