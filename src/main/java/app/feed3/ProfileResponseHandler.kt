/*
 * Handles a profile response by wrapping it, together with the repository, in a kind-1
 * StreamDispatchAction and running that action through the repository's transaction runner.
 */
package app.feed3

import app.ui.actions2.StreamDispatchAction
import show.grip.data.api.responses.ProfileResponse

class ProfileResponseHandler(private val profileRepository: ProfileRepositoryImpl) : Function1<ProfileResponse, Unit> {

    override fun invoke(response: ProfileResponse) {
        profileRepository.transactionRunner.execute(
            StreamDispatchAction(1, profileRepository, response)
        )
    }
}
