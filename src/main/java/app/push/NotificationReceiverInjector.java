/*
 * Declares the injection call that HiltNotificationService makes on its generated component.
 */
package app.push;

import co.dalleno.notification.ui.receiver.NotificationReceiver;

public interface NotificationReceiverInjector {


  void injectReceiver(NotificationReceiver notificationReceiver);
}
