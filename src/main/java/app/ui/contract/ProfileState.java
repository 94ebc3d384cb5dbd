package app.ui.contract;

import androidx.lifecycle.U_2;
import state.StateSink;
import reactive.Flow2;

/**
 * Profile fields for display; settings are exposed through a state sink rather than an observable
 * value.
 */
public interface ProfileState {
    U_2 getProfileName();
    U_2 getProfileBio();
    U_2 getProfileAvatar();
    Flow2 getProfileEmail();
    U_2 getProfileStatus();
    U_2 getProfileLocation();
    Flow2 getProfileWebsite();
    StateSink getProfileSettings();
}
