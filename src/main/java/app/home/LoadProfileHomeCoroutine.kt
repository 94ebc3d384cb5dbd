/*
 * Fetches the profile home for the view model's user id and emits the result into its
 * reservationTrigger.
 */
package app.home

import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel

class LoadProfileHomeCoroutine(private val viewModel: HomeTabViewModel) {
    suspend operator fun invoke() {
        viewModel.reservationTrigger.emit(
            viewModel.profile
                .getProfileHome(
                    viewModel.userId
                )
        )
    }
}
