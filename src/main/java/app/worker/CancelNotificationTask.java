package app.worker;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
   public final int notificationId;
   public final SystemForegroundService service;

   public CancelNotificationTask(SystemForegroundService service, int notificationId) {
      this.service = service;
      this.notificationId = notificationId;
   }

   @Override
   public final void run() {
      // Cancels through the service's e field on whatever thread runs this task.
      this.service.e.cancel(this.notificationId);
   }
}
