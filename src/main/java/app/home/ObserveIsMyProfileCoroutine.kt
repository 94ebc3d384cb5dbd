/*
 * Sets analytics isMyProfile when the session user id equals the view model's user id.
 */
package app.home

import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import user.UserState

class ObserveIsMyProfileCoroutine(private val viewModel: HomeTabViewModel) {
    operator fun invoke(session: UserState) {
        viewModel.analyticsLogger.isMyProfile = (session.userId == viewModel.userId)
    }
}
