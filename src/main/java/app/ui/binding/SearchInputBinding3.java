/*
 * Abstract binding for a search row with an icon, a hint text and an input field, which a subclass
 * binds from a DataScreenState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

import app.ui.contract.DataScreenState;

public abstract class SearchInputBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final KeyPreImeEditText inputField;

  public DataScreenState mViewModel;

  public SearchInputBinding3(Object _bindingComponent, View _root,
      AppCompatImageView iconView, TextView hintView, KeyPreImeEditText inputField) {
    // Two local field ids let a subclass observe two sources.
    super(_bindingComponent, _root, 2);
    this.iconView = iconView;
    this.hintView = hintView;
    this.inputField = inputField;
  }

  /**
   * Implementations receive the model and choose how the views rebind.
   */
  public abstract void setViewModel(@Nullable DataScreenState viewModel);
}
