package app.splash.jobs

import co.dalleno.splash.ui.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.first

class RequestPunishmentJob(
    private val viewModel: SplashViewModel,
) {
    suspend fun run() {
        // Suspends until the user flow emits once, then reads only that first value.
        val user = viewModel.user.flow().first().user

        // Only influencers get a punishment request; everyone else returns without submitting.
        if (user.isInfluencer().not()) return

        viewModel.punishment.submit()
    }
}
