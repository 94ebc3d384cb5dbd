/*
 * Reads the current user once from the user stream and requests a punishment only when that
 * profile is an influencer.
 */
package almelia.viewmodel

import kotlinx.coroutines.flow.first

class RequestPunishmentIfInfluencerCoroutine(
    private val viewModel: AlmeLiaViewModel
) {
    suspend operator fun invoke() {
        val user = viewModel.user.observeUser().first()
        if (!user.profile.isInfluencer()) return
        viewModel.punishment.request()
    }
}
