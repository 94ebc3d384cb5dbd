/*
 * Abstract base binding that holds a Lottie animation view and a message text, with no observed
 * fields and no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public abstract class LottieBinding2 extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FixedLottieAnimationView lottieView;

  @NonNull
  public final TextView messageText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public LottieBinding2(Object _bindingComponent, View _root, FixedLottieAnimationView lottieView,TextView messageText) {
    // Zero local field slots, since this layout observes nothing.
    super(_bindingComponent, _root, 0);
    this.lottieView = lottieView;
    this.messageText = messageText;
  }
}
