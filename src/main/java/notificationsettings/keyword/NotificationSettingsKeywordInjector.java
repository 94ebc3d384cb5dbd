/*
 * Declares the single method that injects into the keyword notification settings fragment.
 */
package notificationsettings.keyword;

import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavDestFragment;

public interface NotificationSettingsKeywordInjector {
    void injectInto(NotificationSettingsKeywordNavDestFragment notificationSettingsKeywordNavDestFragment);
}
