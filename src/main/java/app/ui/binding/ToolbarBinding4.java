/*
 * Abstract data binding for the leave_view layout, holding a close button, a title bar, a title
 * text and a LoadingState2 view model. Subclasses implement setModel. Two local fields are
 * reserved for their observables. inflate hands the layout, root and attach flag to
 * DataBindingUtil, which returns the generated binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.LoadingState2;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull public final AppCompatButton closeButton;

  @NonNull public final TitleBar titleBar;

  @NonNull public final AppCompatTextView titleText;

  public LoadingState2 mViewModel;

  public ToolbarBinding4(Object _bindingComponent, View _root,
      AppCompatButton closeButton, TitleBar titleBar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 2);
    this.closeButton = closeButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  public abstract void setModel(LoadingState2 model);

  @NonNull
  public static ToolbarBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the other inflate methods in these bindings, attaching is left to DataBindingUtil
    // through attachToRoot.
    return DataBindingUtil.inflate(inflater, R.layout.leave_view, root, attachToRoot);
  }
}
