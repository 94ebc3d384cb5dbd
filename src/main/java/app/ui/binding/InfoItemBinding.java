package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.SpannedClickStateB;

/**
 * Base for an info row with three texts and two icons. It has no abstract setter here.
 */
public abstract class InfoItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public SpannedClickStateB mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  static {
    DEFAULT_VALUE = 0;
  }

  public InfoItemBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView subtitleText,
      TextView detailText) {
    // Zero observed-field slots, so the view model itself is not observed for changes.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
