/*
 * Relays a countdown button's finish notification to a callback with no arguments; the source id
 * given to the constructor is neither stored nor used.
 */
package app.listeners;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public final class CountDownAdapter implements GameResultCountDownButton.CountDownListener {
   public final CountDownAdapter.Callback callback;

   public CountDownAdapter(CountDownAdapter.Callback callback, int sourceId) {
      this.callback = callback;
   }

   @Override
   public final void onFinish() {
      this.callback.onCountDownFinished();
   }

   public interface Callback {
      void onCountDownFinished();
   }
}
