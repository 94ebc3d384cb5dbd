package show.grip.presentation.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToModifyEmailFragment
import app.settings.nav.ActionToEditProfileFragment
import app.settings.nav.ActionToSellerEditProfileFragment
import show.grip.R
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/**
 * The settings screen's actions (nav_graph `settingsNavDestFragment`). Help, privacy and about are
 * the web pages of the FAQ, the privacy policy and the terms of service; the account is the email
 * change screen; logout starts the main tab over.
 */
object SettingsNavDestFragmentDirections {

    fun actionSettingsToLogout(): NavDirections = ActionOnlyNavDirections(R.id.actionSettingsToLogout)

    fun actionSettingsToEditProfile(userId: String): NavDirections = ActionToEditProfileFragment(userId)

    fun actionSettingsToProfileEdit(userId: String): NavDirections = ActionToSellerEditProfileFragment(userId)

    fun actionSettingsToNotifications(): NavDirections = ActionOnlyNavDirections(R.id.actionSettingsToNotifications)

    fun actionSettingsToAccount(): NavDirections = ActionToModifyEmailFragment()

    fun actionSettingsToPrivacy(): NavDirections = ActionToGripWebFragment(WebFragmentArgs.PrivacyPolicy, WebDestinationType.PrivacyPolicy)

    // No language screen stands in the graph; the row that asks for it is hidden (settings_view).
    fun actionSettingsToLanguage(): NavDirections = ActionOnlyNavDirections(R.id.actionSettingsToLanguage)

    fun actionSettingsToHelp(): NavDirections = ActionToGripWebFragment(WebFragmentArgs.FAQ, WebDestinationType.FAQ)

    fun actionSettingsToAbout(): NavDirections = ActionToGripWebFragment(WebFragmentArgs.TermsOfService, WebDestinationType.TermsOfService)
}
