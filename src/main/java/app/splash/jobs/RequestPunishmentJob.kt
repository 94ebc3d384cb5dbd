package app.splash.jobs

import co.dalleno.splash.ui.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class RequestPunishmentJob(
    private val viewModel: SplashViewModel,
) {
    suspend fun run() {
        // Suspends until a signed-in user is stored, then reads only that first one.
        val user = viewModel.user.getMyUser().filterNotNull().first()

        // Only influencers get a punishment request; everyone else returns without submitting.
        if (user.type.isInfluencer.not()) return

        viewModel.punishment.request()
    }
}
