/*
 * View binding over a ConstraintLayout root that holds two FixedLottieAnimationView children, one
 * for the on animation and one for the off animation. bind looks both children up by id. If either
 * is absent, it throws a NullPointerException naming the missing view instead of returning a
 * partial binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public final class LottieViewsBinding
    implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FixedLottieAnimationView onAnimationLottieView;

  @NonNull
  public final FixedLottieAnimationView offAnimationLottieView;

  public LottieViewsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FixedLottieAnimationView onAnimationLottieView,
      @NonNull FixedLottieAnimationView offAnimationLottieView) {
    this.rootLayout = rootLayout;
    this.onAnimationLottieView = onAnimationLottieView;
    this.offAnimationLottieView = offAnimationLottieView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Binds a view inflated from view_checkable_lottie_layout. */
  @NonNull
  public static LottieViewsBinding bind(@NonNull View rootView) {
    FixedLottieAnimationView onAnimationLottieView = ViewBindings.findChildViewById(rootView, R.id.on_animation_lottie_view);
    FixedLottieAnimationView offAnimationLottieView = ViewBindings.findChildViewById(rootView, R.id.off_animation_lottie_view);
    if (onAnimationLottieView == null || offAnimationLottieView == null) {
      // When both children are missing, the on view's id is reported, because it is tested first.
      int id = onAnimationLottieView == null ? R.id.on_animation_lottie_view : R.id.off_animation_lottie_view;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is cast without a check, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new LottieViewsBinding((ConstraintLayout) rootView, onAnimationLottieView, offAnimationLottieView);
  }
}
