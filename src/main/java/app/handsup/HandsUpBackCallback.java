/*
 * Routes the system back action to the HandsUpResultFragment's view model.
 */
package app.handsup;

import androidx.activity.OnBackPressedCallback;

import show.grip.presentation.gameresult.handsup.HandsUpResultFragment;

public final class HandsUpBackCallback extends OnBackPressedCallback {

  public final HandsUpResultFragment fragment;

  public HandsUpBackCallback(HandsUpResultFragment fragment) {
    // Passing true enables the callback at once, so after registration it intercepts back presses.
    super(true);
    this.fragment = fragment;
  }

  @Override
  public final void handleOnBackPressed() {
    fragment.getViewModel().onBackPressed();
  }
}
