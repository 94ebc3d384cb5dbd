/*
 * Holds a callback for the seller tutorial's stop-watching-today click listener; the callback's
 * single method takes no arguments.
 */
package app.listeners;

import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView;

public final class TutorialDismissAdapter implements SellerTutorialView.OnStopWatchingTodayClickListener {
   public final TutorialDismissAdapter.Callback callback;

   public TutorialDismissAdapter(TutorialDismissAdapter.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
      void onStopWatchingTodayClick();
   }
}
