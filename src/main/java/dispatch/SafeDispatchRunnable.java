/*
 * Runnable that dispatches on kind to unrelated work on the target. Kind 0 starts delayed work on
 * a DelayMetCommandHandler at most once and arms a timeout for its work id. Kind 1 rethrows a
 * stored throwable, and kind 4 triggers messaging work only when a condition holds. The other
 * kinds invalidate an activity menu or call static helpers.
 */
package dispatch;

import androidx.work.Logger;

import model.WorkId;

import timer.DelayedWorkTracker;

import android.os.Handler;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.appsflyer.internal.AFa1eSDK;
import com.appsflyer.internal.AFc1xSDK;
import com.google.firebase.messaging.FirebaseMessaging;

import io.channel.libs.youtube.player.views.WebViewYouTubePlayer;
import io.channel.plugin.android.feature.chat.provider.keyboard.KeyboardHeightProviderLegacy;

// Runs one of several callbacks; kind selects the callback and how target is used.
public final class SafeDispatchRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public SafeDispatchRunnable(Object obj, int i10) {
    this.kind = i10;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        DelayMetCommandHandler handler = (DelayMetCommandHandler) this.target;
        // A nonzero h means this handler already started; only 0 goes on, and it is set to 1 so
        // any later run just logs.
        if (handler.h != 0) {
          Logger logger = Logger.get();
          String tag = DelayMetCommandHandler.B;
          logger.debug(tag, "Already started work for " + handler.c);
          return;
        }
        handler.h = 1;
        Logger logger = Logger.get();
        String tag = DelayMetCommandHandler.B;
        logger.debug(tag, "onAllConstraintsMet for " + handler.c);
        // When handler.d.d.h returns true, a timer of 600000 ms (ten minutes) is armed for the
        // work id; otherwise handler.d() runs instead.
        if (handler.d.d.h(handler.w, null)) {
          DelayedWorkTracker delayedWorkTracker = handler.d.c;
          WorkId workGenerationalId = handler.c;
          // Under the tracker lock, any existing timer for the id is stopped before the new one
          // and this handler are stored, so each id keeps a single timer entry.
          synchronized (delayedWorkTracker.lock) {
            Logger.get().debug(DelayedWorkTracker.TAG, "Starting timer for " + workGenerationalId);
            delayedWorkTracker.stopTimer(workGenerationalId);
            DelayedWorkTracker.TimeoutRunnable timeoutRunnable =
                new DelayedWorkTracker.TimeoutRunnable(delayedWorkTracker, workGenerationalId);
            delayedWorkTracker.timerMap.put(workGenerationalId, timeoutRunnable);
            delayedWorkTracker.listeners.put(workGenerationalId, handler);
            ((Handler) delayedWorkTracker.scheduler.handler).postDelayed(timeoutRunnable, 600000L);
          }
          return;
        }
        handler.d();
        return;
      case 1:
        Throwable error = (Throwable) this.target;
        // This case always throws: out-of-memory errors are rethrown as a new OutOfMemoryError
        // with a query hint and the original as cause, and anything else is wrapped in a
        // RuntimeException.
        if (error instanceof OutOfMemoryError) {
          OutOfMemoryError outOfMemory = new OutOfMemoryError("Firestore (24.7.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
          outOfMemory.initCause(error);
          throw outOfMemory;
        }
        throw new RuntimeException("Internal error in Cloud Firestore (24.7.1).", error);
      case 2:
        ((androidx.activity.ComponentActivity) this.target).invalidateMenu();
        return;
      case 3:
        AFa1eSDK.d((AFc1xSDK) this.target);
        return;
      case 4:
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        // e() is called only when g.b() returns true; otherwise nothing happens.
        if (firebaseMessaging.g.b()) {
          firebaseMessaging.e();
          return;
        }
        return;
      case 5:
        WebViewYouTubePlayer.a((WebViewYouTubePlayer) this.target);
        return;
      default:
        KeyboardHeightProviderLegacy.a((KeyboardHeightProviderLegacy) this.target);
        return;
    }
  }
}
