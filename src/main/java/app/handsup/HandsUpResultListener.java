/*
 * Single-method callback that is handed the HandsUpResultFragment on onHandsUpResult.
 */
package app.handsup;

import show.grip.presentation.gameresult.handsup.HandsUpResultFragment;

public interface HandsUpResultListener {

  void onHandsUpResult(HandsUpResultFragment fragment);
}
