/*
 * Requests punishmentInput only if the first emitted user is an influencer; a null user or type
 * returns early.
 */
package emailAuth

import kotlinx.coroutines.flow.first
import show.grip.presentation.emailauth.EmailAuthViewModel

internal suspend fun requestPunishmentIfInfluencer(viewModel: EmailAuthViewModel) {
    if (viewModel.myUserManager.getMyUser()
            .first()
            ?.type?.isInfluencer != true
    ) {
        return
    }

    viewModel.punishmentInput.request()
}
