/*
 * Abstract data-binding base for a dialog layout with an input field, two buttons, a message and a
 * container, bound to a ScrollState view model. Subclasses implement setViewModel and keep
 * mViewModel, which getViewModel returns. The static inflate builds the concrete
 * InputDialogBinding over a freshly inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ScrollState;
import show.grip.R;

public abstract class EditTextBinding3 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ScrollState mViewModel;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton secondaryButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public EditTextBinding3(Object _bindingComponent, View _root,
      EditText inputField, AppCompatButton actionButton, TextView messageText,
      ConstraintLayout container, AppCompatButton secondaryButton) {
    // The 3 tells ViewDataBinding how many observable local fields a subclass may register.
    super(_bindingComponent, _root, 3);
    this.inputField = inputField;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.container = container;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(ScrollState ViewModel);

  public ScrollState getViewModel() {
    return mViewModel;
  }

  /** The initial-quiz start dialog (`initial_quiz_start_dialog_view`, DataBinderMapperImpl case with InputDialogBinding). */
  public static EditTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so root must be
    // non-null whenever attachToRoot is true. Passing root still lets the inflater build layout
    // params for that parent.
    View view = inflater.inflate(R.layout.initial_quiz_start_dialog_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The binding component is null, so the default component applies.
    return new InputDialogBinding(null, view);
  }
}
