package settingsinjection;

import show.grip.presentation.settings.SettingsNavDestFragment;

/**
 * Hilt's injector for the signed-in settings screen: the fragment component implements it and
 * sets the fragment's injected members (the view model factory).
 */
public interface SetDisplayedFeed {
    void injectSettingsNavDestFragment(SettingsNavDestFragment fragment);
}
