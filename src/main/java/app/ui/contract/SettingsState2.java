package app.ui.contract;

import androidx.lifecycle.U_2;
import handlers.CallbackAdapter;
import app.searchhome.SwitchingCallback;
import app.ui.click3.ActionDispatcher;
import viewmodel.ViewModelOwner;
import binding.BindingLifecycle2;
import reactive.Flow2;

/**
 * Settings screen state; items, theme, account and search use handler types, and the rest are
 * observable values.
 */
public interface SettingsState2 {
    U_2 getSettingsTitle();
    ActionDispatcher getSettingsItems();
    U_2 getSettingsToggle();
    U_2 getSettingsValue();
    U_2 getSettingsDefault();
    Flow2 getSettingsSummary();
    U_2 getSettingsIcon();
    ViewModelOwner getSettingsTheme();
    U_2 getSettingsLocale();
    BindingLifecycle2 getSettingsPrivacy();
    U_2 getSettingsNotify();
    U_2 getSettingsSection();
    CallbackAdapter getSettingsAccount();
    SwitchingCallback getSettingsSearch();
    U_2 getSettingsHelp();
    U_2 getSettingsVersion();
    /**
     * Logout and delete are exposed as observed values, like the other entries.
     */
    U_2 getSettingsLogout();
    U_2 getSettingsDelete();
}
