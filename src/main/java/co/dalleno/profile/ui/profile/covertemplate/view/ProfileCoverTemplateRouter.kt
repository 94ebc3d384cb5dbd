package co.dalleno.profile.ui.profile.covertemplate.view

import app.profile.nav.ProfileDependencies
import navigation.events.NavigationEvent

/**
 * The cover template screen's events: back, a toast for a failure, and after a template became the
 * cover the profile is refreshed and the screen closes, so the profile shows the new cover.
 */
class ProfileCoverTemplateRouter(private val dependencies: ProfileDependencies) {

    fun onChanged(event: NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateUp -> dependencies.navControllerProvider().navigateUp()
            NavigationEvent.CoverUpdated -> {
                dependencies.sharedViewModel.refresh()
                dependencies.navControllerProvider().navigateUp()
            }
            is NavigationEvent.ShowToast -> event.message?.let { dependencies.commonBrabeLia.showTopPrimaryToast(it) }
        }
    }
}
