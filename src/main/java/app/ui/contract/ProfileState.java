/*
 * Profile bindings: email and website are relays callers can push into, settings is an untyped
 * Object, and the other five are observable.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import com.jakewharton.rxrelay3.Relay;

public interface ProfileState {
    LiveData getProfileName();
    LiveData getProfileBio();
    LiveData getProfileAvatar();
    Relay getProfileEmail();
    LiveData getProfileStatus();
    LiveData getProfileLocation();
    Relay getProfileWebsite();
    Object getProfileSettings();
}
