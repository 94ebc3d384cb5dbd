/*
 * Animator listener for HandsUpResultFragment that ignores start, repeat and cancel and tells the
 * fragment's view model when the animation ends.
 */
package app.handsup;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.gameresult.handsup.HandsUpResultFragment;

public final class HandsUpAnimatorListener implements Animator.AnimatorListener {

  public final HandsUpResultFragment fragment;

  public HandsUpAnimatorListener(HandsUpResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationStart(@NotNull Animator animation) {
  }

  @Override
  public final void onAnimationRepeat(@NotNull Animator animation) {
  }

  @Override
  public final void onAnimationCancel(@NotNull Animator animation) {
  }

  /**
   * Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation still
   * reaches onAnimationFinished.
   */
  @Override
  public final void onAnimationEnd(@NotNull Animator animation) {
    fragment.getViewModel().onAnimationFinished();
  }
}
