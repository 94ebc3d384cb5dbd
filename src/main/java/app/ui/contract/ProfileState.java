package app.ui.contract;

import androidx.lifecycle.LiveData;
import state.StateSink;
import reactive.Flow2;

/**
 * Profile fields for display; settings are exposed through a state sink rather than an observable
 * value.
 */
public interface ProfileState {
    LiveData getProfileName();
    LiveData getProfileBio();
    LiveData getProfileAvatar();
    Flow2 getProfileEmail();
    LiveData getProfileStatus();
    LiveData getProfileLocation();
    Flow2 getProfileWebsite();
    StateSink getProfileSettings();
}
