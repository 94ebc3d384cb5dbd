package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

/**
 * Holds the root layout and its two Lottie views; getRoot returns the ConstraintLayout.
 */
public final class LottieViewsBinding
    implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FixedLottieAnimationView lottieFirst;

  @NonNull
  public final FixedLottieAnimationView lottieSecond;

  public LottieViewsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FixedLottieAnimationView lottieFirst,
      @NonNull FixedLottieAnimationView lottieSecond) {
    this.rootLayout = rootLayout;
    this.lottieFirst = lottieFirst;
    this.lottieSecond = lottieSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
