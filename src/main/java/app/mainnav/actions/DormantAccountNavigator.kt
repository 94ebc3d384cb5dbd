/*
 * Navigates from the main fragment to a web screen with the dormant-account result argument,
 * loading the held string as a URL.
 */
package app.mainnav.actions

import app.main.navigation.ActionToGripWebFragmentPopUp
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs

class DormantAccountNavigator(val value: String, val fragment: MainNavFragment) {
    fun navigate() = fragment.navController
        .navigate(
            ActionToGripWebFragmentPopUp(
                WebFragmentArgs.DormantAccountResult,
                WebDestinationType.FromUrl(value)
            )
        )
}
