package settings;

import androidx.lifecycle.LiveData;

/**
 * Model of the live notification settings screen: its visibility, the four switch states and the
 * clicks of the title bar, the switches and the privacy policy text.
 */
public interface SettingsModel {

    LiveData<Boolean> isVisible();

    LiveData<Boolean> getSoundState();

    LiveData<Boolean> getThemeState();

    LiveData<Boolean> getBackSwitchState();

    LiveData<Boolean> getNotificationsState();

    void onTitleBarClick();

    void onBackSwitchClick();

    void onNotificationsClick();

    void onThemeClick();

    void onSoundClick();

    void onPrivacyPolicyClick();
}
