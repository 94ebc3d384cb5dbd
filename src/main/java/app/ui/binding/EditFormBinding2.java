/*
 * Abstract data-binding holder for an edit form layout. It exposes its text views, buttons, two
 * inputs, an icon, a constraint Group and a nested EditTextBinding2 as final references for
 * subclasses to drive. No model field is declared here. The super call reserves one observable
 * slot, so a subclass can watch one LiveData or observable through onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Group inputGroup;

  /**
   * The field is named as an indicator but is typed EditTextBinding2; go by the type.
   */
  @NonNull
  public final EditTextBinding2 progressIndicator;

  static {
    DEFAULT_VALUE = 0;
  }

  public EditFormBinding2(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, AppCompatButton primaryButton, ImageButton closeButton,
      AppCompatButton secondaryButton, EditText firstInput, TextView errorText,
      EditText secondInput, ImageView iconView, Group inputGroup, EditTextBinding2 progressIndicator) {
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.secondaryButton = secondaryButton;
    this.firstInput = firstInput;
    this.errorText = errorText;
    this.secondInput = secondInput;
    this.iconView = iconView;
    // A ConstraintLayout Group applies its visibility to every view it references, so toggling
    // inputGroup shows or hides those views together.
    this.inputGroup = inputGroup;
    this.progressIndicator = progressIndicator;
  }
}
