/*
 * Declares the five views of an info row as non-null fields, plus a LabelState slot. It has no
 * binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.LabelState;

/**
 * Binding for an info row with label, badge, time, type image and value, holding a LabelState.
 */
public abstract class InfoRowBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView valueText;

  public LabelState viewModel;

  public InfoRowBinding2(Object _bindingComponent, View _root, TextView labelText,
      TextView badgeText, TextView timeText, ImageView typeImage, TextView valueText) {
    // 0 local observable fields, so nothing in the base class observes the LabelState. Updating
    // the views is left to subclasses.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.badgeText = badgeText;
    this.timeText = timeText;
    this.typeImage = typeImage;
    this.valueText = valueText;
  }
}
