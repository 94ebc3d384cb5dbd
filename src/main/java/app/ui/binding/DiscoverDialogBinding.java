/*
 * Abstract data binding for the all_live_information_dialog layout. It holds an included header
 * binding, title and subtitle texts, and a DialogTexts.TextProvider model. Subclasses implement
 * setModel. inflate leaves DataBindingUtil to choose the concrete binding class for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.main.discover.dialog.DialogTexts;

public abstract class DiscoverDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull public final ListBinding2 headerView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * getModel returns this field as it is, and it stays null until something assigns it.
   */
  public DialogTexts.TextProvider mDialogModel;

  public DiscoverDialogBinding(Object _bindingComponent, View _root,
      ListBinding2 headerView, TextView titleText, TextView subtitleText) {
    // One local field is reserved for observables that a subclass registers.
    super(_bindingComponent, _root, 1);
    this.headerView = headerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setModel(DialogTexts.TextProvider model);

  @Nullable
  public DialogTexts.TextProvider getModel() {
    return mDialogModel;
  }

  /** The all-live information dialog's layout (all_live_information_dialog), bound by DiscoverDialogBinding2. */
  @NonNull
  public static DiscoverDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, show.grip.R.layout.all_live_information_dialog, root, attachToRoot);
  }
}
