/*
 * Abstract data binding for an edit screen that has cancel and confirm buttons, an icon, a title
 * bar, an input field and a hint text, with a NavigationSource view model. Subclasses implement
 * setModel and the bindings. Four local fields are reserved for their observables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.NavigationSource;

public abstract class EditBinding extends ViewDataBinding {
  @NonNull public final AppCompatButton cancelButton;

  @NonNull public final AppCompatButton confirmButton;

  @NonNull public final ImageView iconView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final EditText inputField;

  @NonNull public final TextView hintText;

  /**
   * This field is not assigned here; it is left to subclasses.
   */
  public NavigationSource mViewModel;

  public EditBinding(Object _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton confirmButton, ImageView iconView,
      TitleBar titleBar, EditText inputField, TextView hintText) {
    super(_bindingComponent, _root, 4);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.titleBar = titleBar;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  public abstract void setModel(NavigationSource model);
}
