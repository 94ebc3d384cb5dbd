/*
 * Implements SettingsViewModel.SettingsNavigator by turning each navigation request into an event
 * on one of its fields, which the settings fragment observes and maps to a NavController action.
 * Each method fires the event named in its body. For example, navigateToAppInfo raises
 * logoutEvent, which the fragment routes to the logout screen, and navigateToHelpScreen raises
 * openPrivacyEvent.
 */
package show.grip.presentation.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import extensions.call
import app.callbacks3.EditProfileNavArgs
import livedata.SingleLiveEvent as ObservableValue
import app.profile.compose.ProfileEditFragmentArgs

class SettingsNavigatorViewModel(application: Application) : AndroidViewModel(application), SettingsViewModel.SettingsNavigator {
    val dismissEvent = ObservableValue<Any>()
    val openNotificationsEvent = ObservableValue<Any>()
    val openHelpEvent = ObservableValue<Any>()
    val logoutEvent = ObservableValue<Any>()
    val openAccountEvent = ObservableValue<Any>()
    val openPrivacyEvent = ObservableValue<Any>()
    val openLanguageEvent = ObservableValue<Any>()
    val openUserProfileEvent = ObservableValue<EditProfileNavArgs>()
    val openUserSettingsEvent = ObservableValue<ProfileEditFragmentArgs>()
    val openAboutEvent = ObservableValue<Any>()

    /**
     * postValue may be called from any thread and delivers on the main thread; if two posts land
     * before then, only the last user id arrives.
     */
    override fun navigateToWeb(userId: String) {
        openUserProfileEvent.postValue(EditProfileNavArgs(userId))
    }

    override fun navigateToAppInfo() {
        logoutEvent.call()
    }

    override fun openExternalLink(userId: String) {
        openUserSettingsEvent.postValue(ProfileEditFragmentArgs(userId))
    }

    override fun navigateToNotice() {
        openAccountEvent.call()
    }

    override fun navigateToLicenseScreen() {
        openNotificationsEvent.call()
    }

    override fun navigateToAccountScreen() {
        openHelpEvent.call()
    }

    override fun goBack() {
        dismissEvent.call()
    }

    override fun navigateToProfileScreen() {
        openLanguageEvent.call()
    }

    override fun navigateToTerms() {
        openAboutEvent.call()
    }

    override fun navigateToHelpScreen() {
        openPrivacyEvent.call()
    }
}
