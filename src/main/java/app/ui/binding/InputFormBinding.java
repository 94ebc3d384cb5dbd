/*
 * Abstract binding for a report dialog layout. It holds two buttons, a KeyPreImeEditText input, a
 * status text, a container frame and a RadioGroup. It also holds a ReportViewModelSource field
 * that subclasses fill through setViewModel. The super call reserves four observable slots for
 * subclasses to watch.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.shopping.scroll.ReportViewModelSource;
import co.dalleno.common.ui.widget.KeyPreImeEditText;
import show.grip.R;

public abstract class InputFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ReportViewModelSource viewModel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final KeyPreImeEditText inputField;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioGroup optionGroup;

  static {
    DEFAULT_VALUE = 0;
  }

  public InputFormBinding(Object _bindingComponent, View _root, Button submitButton,
      KeyPreImeEditText inputField, TextView statusText, FrameLayout containerLayout,
      Button cancelButton, RadioGroup optionGroup) {
    super(_bindingComponent, _root, 4);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.statusText = statusText;
    this.containerLayout = containerLayout;
    this.cancelButton = cancelButton;
    this.optionGroup = optionGroup;
  }

  public abstract void setViewModel(ReportViewModelSource viewModel);

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the generated binding for content_report_dialog_view; root
    // may be null, and with attachToRoot false a non-null root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.content_report_dialog_view, root, attachToRoot);
  }
}
