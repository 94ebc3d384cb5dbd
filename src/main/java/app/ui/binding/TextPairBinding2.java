/*
 * Abstract binding holding two text views and a StringIntState model slot, with the setter left to
 * a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.StringIntState;

public abstract class TextPairBinding2 extends ViewDataBinding {
  /**
   * Set in the static block, so it is read at run time rather than inlined as a constant.
   */
  public static final int TEXT_ID_NONE;

  public StringIntState textViewModel;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  static {
    TEXT_ID_NONE = 0;
  }

  public TextPairBinding2(Object bindingComponent, View root, TextView firstText, TextView secondText) {
    // A local field count of 0 means this base reserves no observable slots.
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setTextViewModel(StringIntState textViewModel);
}
