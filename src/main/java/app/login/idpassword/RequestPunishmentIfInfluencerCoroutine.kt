/*
 * Asks the view model's punishment input for a request, but only when the current user is an
 * influencer.
 */
package app.login.idpassword

import kotlinx.coroutines.flow.first
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavViewModel

class RequestPunishmentIfInfluencerCoroutine(
    private val viewModel: IdPasswordLoginNavViewModel
) {
    suspend operator fun invoke() {
        val user = viewModel.myUserManager.getMyUser().first()
        // Stops when there is no user, the user has no type, or the type is not an influencer.
        if (user?.type?.isInfluencer != true) return
        viewModel.punishmentInput.request()
    }
}
