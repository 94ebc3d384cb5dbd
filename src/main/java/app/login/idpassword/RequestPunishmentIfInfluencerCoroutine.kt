package app.login.idpassword

import kotlinx.coroutines.flow.first
import show.grip.presentation.idpasswordlogin.IdPasswordLoginViewModel

class RequestPunishmentIfInfluencerCoroutine(
    private val viewModel: IdPasswordLoginViewModel
) {
    suspend operator fun invoke() {
        val user = viewModel.userFlowProvider.provide().first()
        // Only influencers trigger the punishment request, and the flow's first user is read once.
        if (!user.user.isInfluencer()) return
        viewModel.punishmentInput.request()
    }
}
