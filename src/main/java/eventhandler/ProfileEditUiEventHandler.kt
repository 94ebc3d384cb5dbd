package eventhandler

import androidx.navigation.NavController
import app.callbacks3.SettingMapNavAction
import app.profile.edit.ProfileEditEvent

/**
 * The profile edit screen's navigation: back after leaving or saving, and the map to pick the
 * store location. Toasts and dialogs are shown by the screen's page (PageWrapper).
 */
class ProfileEditUiEventHandler(private val navControllerProvider: () -> NavController) {

    fun onChanged(event: ProfileEditEvent) {
        when (event) {
            ProfileEditEvent.NavigationUp, ProfileEditEvent.UpdateDone -> navControllerProvider().navigateUp()
            is ProfileEditEvent.NavigateToSettingMapNavDestFragment ->
                navControllerProvider().navigate(SettingMapNavAction(event.param))
            else -> Unit
        }
    }
}
