package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ClickableTextState;

/**
 * A single-label row bound to a ClickableTextState. The 0 passed to the superclass means there are
 * no observed local fields.
 */
public abstract class LabelBinding extends ViewDataBinding {
  public static final int LAYOUT_FLAG = 0;

  @NonNull
  public final TextView labelText;

  public ClickableTextState itemModel;

  public LabelBinding(Object _bindingComponent, View _root, TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
  }

  public abstract void setItemModel(ClickableTextState itemModel);
}
