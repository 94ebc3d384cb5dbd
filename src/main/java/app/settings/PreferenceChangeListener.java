package app.settings;

import android.content.SharedPreferences;

import eB.u_2;

/**
 * Forwards each changed preference key to the store given at construction.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final u_2 $store;

    public PreferenceChangeListener(u_2 store) {
        this.$store = store;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The key can be null when preferences are cleared, and it is passed on unchanged.
        this.$store.f(str);
    }
}
