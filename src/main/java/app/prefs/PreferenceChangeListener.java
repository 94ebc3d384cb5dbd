package app.prefs;

import android.content.SharedPreferences;

import app.preferences.PreferenceUpdater;

/**
 * Implementation of Android's {@link SharedPreferences.OnSharedPreferenceChangeListener}
 * that notifies its wrapped {@link PreferenceUpdater} of the key of any change
 * to the preferences.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceUpdater updater;

    public PreferenceChangeListener(PreferenceUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Forwards only the key; the preferences object is not passed on, so the updater must read
        // the new value itself. The key may be null on some Android versions when preferences are
        // cleared.
        updater.update(key);
    }
}
