package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

/**
 * Settings screen state; items, account, search action and logout are click targets (handed to
 * ActionDispatcher), summary a relay, and the rest are observable values.
 */
public interface SettingsState2 {
    LiveData getSettingsTitle();
    Object getSettingsItems();
    LiveData getSettingsToggle();
    LiveData getSettingsValue();
    LiveData getSettingsDefault();
    Relay getSettingsSummary();
    LiveData getSettingsIcon();
    Object getSettingsSearchAction();
    LiveData getSettingsLocale();
    MutableLiveData getSettingsPrivacy();
    LiveData getSettingsNotify();
    LiveData getSettingsSection();
    Object getSettingsAccount();
    LiveData getSettingsSearch();
    LiveData getSettingsHelp();
    LiveData getSettingsVersion();
    /**
     * Logout is a click target (handed to ActionDispatcher); delete is an observed value, like the
     * other entries.
     */
    Object getSettingsLogout();
    LiveData getSettingsDelete();
}
