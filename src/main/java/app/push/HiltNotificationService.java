/*
 * Lazily creates a ServiceComponentManager for this messaging service. On the first onCreate it
 * injects the instance through the component before the superclass's onCreate runs.
 */
package app.push;

import co.dalleno.notification.ui.receiver.NotificationReceiver;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltNotificationService extends FirebaseMessagingService implements GeneratedComponentManager<Object>
 {

  public boolean injected = false;

  public final Object lock = new Object();

  public volatile ServiceComponentManager componentManager;


  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field and the lock means at most one manager is
    // created even when callers run concurrently.
    if (this.componentManager == null) {
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {

    // The injected flag limits injection to once per instance. The concrete service must be a
    // NotificationReceiver and the component a NotificationReceiverInjector, or the casts throw.
    if (!injected) {
      injected = true;
      ((NotificationReceiverInjector) (this.generatedComponent())).injectReceiver(

              (NotificationReceiver) this);
    }
    super.onCreate();
  }
}
