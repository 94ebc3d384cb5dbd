/*
 * Runnable that cancels one notification by id. It uses the NotificationManager obtained from the
 * stored SystemForegroundService, and the service and id are fixed at construction.
 */
package app.worker;

import android.app.NotificationManager;
import android.content.Context;
import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
   /**
    * Passed to NotificationManager.cancel. An id with no shown notification is ignored by that
    * call.
    */
   public final int notificationId;
   public final SystemForegroundService service;

   public CancelNotificationTask(SystemForegroundService service, int notificationId) {
      this.service = service;
      this.notificationId = notificationId;
   }

   @Override
   public final void run() {
      // Cancels through the service's notification manager on whatever thread runs this task.
      ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
   }
}
