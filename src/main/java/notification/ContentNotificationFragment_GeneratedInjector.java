package notification;

import show.grip.presentation.contentnotification.ContentNotificationFragment;

/**
 * Hilt's injector for ContentNotificationFragment: the fragment component implements it and sets
 * the fragment's injected view model factory.
 */
public interface ContentNotificationFragment_GeneratedInjector {
    void inject(ContentNotificationFragment fragment);
}
