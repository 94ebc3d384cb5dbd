/*
 * Abstract data-binding holder for a layout with two buttons and two text views. Subclasses supply
 * the binding logic and receive an ActionStateSource through setViewModel; this class only keeps
 * it in the public viewModel field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ActionStateSource;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  public static final int NO_VALUE;

  static {
    NO_VALUE = 0;
  }

  public ActionButtonsBinding(Object _bindingComponent, View _root,
      AppCompatButton primaryButton, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatButton secondaryButton) {
    // The 3 is the number of observable slots reserved in the superclass, so a subclass can
    // register observed fields only at local indices 0 to 2.
    super(_bindingComponent, _root, 3);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton secondaryButton;

  public ActionStateSource viewModel;

  public abstract void setViewModel(ActionStateSource viewModel);
}
