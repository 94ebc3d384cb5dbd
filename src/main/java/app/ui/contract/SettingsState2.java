package app.ui.contract;

import androidx.lifecycle.LiveData;
import app.lifecycle3.ActionDispatcher;
import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

/**
 * Settings screen state; items, account and search action use handler types, and the rest are
 * observable values.
 */
public interface SettingsState2 {
    LiveData getSettingsTitle();
    ActionDispatcher getSettingsItems();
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
     * Logout and delete are exposed as observed values, like the other entries.
     */
    LiveData getSettingsLogout();
    LiveData getSettingsDelete();
}
