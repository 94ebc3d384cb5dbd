/*
 * Runs the given block only for a logged-in user. Otherwise it emits a sign-in dialog event.
 */
package app.home

import app.profile.event.ProfileNavigationEvent
import app.usecase.invokeUnitAsFlow
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import kotlinx.coroutines.rx3.await

class RunOrLoginCoroutine(
    private val viewModel: HomeTabViewModel,
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke() {
        // Only the first login value is taken, so later changes do not rerun the block. An empty
        // stream makes the await throw.
        val isLoggedIn = viewModel.isLoggedIn
            .invokeUnitAsFlow()
            .firstOrError()
            .await()

        when (isLoggedIn) {
            false -> viewModel.eventChannel.tryEmit(ProfileNavigationEvent.SignInDialog)
            true -> block()
        }
    }
}
