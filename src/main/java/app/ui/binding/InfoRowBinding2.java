package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.LabelState;

/**
 * Binding for an info row with label, value, hint, footer and icon, holding a LabelState.
 */
public abstract class InfoRowBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView footerText;

  public LabelState viewModel;

  public InfoRowBinding2(Object _bindingComponent, View _root, TextView labelText,
      TextView valueText, TextView hintText, ImageView iconView, TextView footerText) {
    // No observable field slots, so views refresh only when the variable is replaced.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.iconView = iconView;
    this.footerText = footerText;
  }
}
