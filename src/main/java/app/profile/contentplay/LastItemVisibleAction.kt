/*
 * Each invocation asks the view model's liveContentPaging to load for its profileUserId.
 */
package app.profile.contentplay

import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel

class LastItemVisibleAction(
    private val viewModel: ProfileLiveContentPlayViewModel,
) {

    suspend operator fun invoke() {
        viewModel.liveContentPaging.load(viewModel.profileUserId)
    }
}
