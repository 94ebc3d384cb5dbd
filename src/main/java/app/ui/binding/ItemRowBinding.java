/*
 * Abstract data-binding holder for a row with an icon and title, subtitle and duration texts,
 * keeping a SpannedClickStateD view model field; it passes a local field count of 0, so this base
 * tracks no observables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.SpannedClickStateD;

public abstract class ItemRowBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView durationText;

  public SpannedClickStateD viewModel;

  /**
   * The title TextView comes first and the icon second, which differs from the field order.
   */
  public ItemRowBinding(Object _bindingComponent, View _root,
      TextView titleText_,
      ImageView iconImage_,
      TextView subtitleText_,
      TextView durationText_) {
    super(_bindingComponent, _root, 0);
    titleText = titleText_;
    iconImage = iconImage_;
    subtitleText = subtitleText_;
    durationText = durationText_;
  }
}
