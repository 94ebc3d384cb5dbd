package settingsnav;

import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment;

/**
 * Injection entry point for the user's notification settings destination fragment.
 */
public interface SettingsNavDestInjector {

    void inject(NotificationSettingsNavDestFragment fragment);
}
