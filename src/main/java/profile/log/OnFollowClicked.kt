/*
 * Follows the loaded profile's user once login is confirmed, then marks that profile as followed
 * in the UI state and shows a confirmation toast. The follow request is awaited first, so the
 * state change and the toast happen only after it completes. The user name in the toast comes from
 * the snapshot taken before the request.
 */
package profile.log

import app.profile.event.ProfileNavigationEvent
import app.profile.event.ProfileState
import kotlinx.coroutines.rx3.await
import app.usecase.FollowUseCase3
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import show.grip.domain.model.Referrer

class OnFollowClicked(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.requireLoggedIn {
            // With no loaded content, nothing is sent and the state is left unchanged.
            val prevContent = viewModel.getLoadedContent() ?: return@requireLoggedIn
            val prevProfile = prevContent.profile
            val param = FollowUseCase3.Param(
                prevProfile.userId,
                Referrer.Profile(prevProfile.userId),
            )
            // If the request fails, the exception leaves this block before the state update and
            // the toast.
            viewModel.followUser.execute(param).await()

            // The loop retries until compareAndSet succeeds. The new value is built from the
            // current loaded content, so changes made to the state since the click are kept.
            while (true) {
                val prev = viewModel.uiState.value
                // If the state is not Done when the loop runs, the pre-request snapshot is used as
                // the base instead.
                val current = prev as? ProfileState.Done ?: prevContent

                if (viewModel.mutableUiState.compareAndSet(
                        prev,
                        current.copy(
                            profile = current.profile.withFollowed(true),
                        )
                    )
                ) break
            }

            viewModel.mutableEffect.tryEmit(
                ProfileNavigationEvent.ShowSecondaryToast(
                    message = viewModel.context.getString(
                        2132017912,
                        prevProfile.userName,
                    )
                )
            )
        }
    }
}
