/*
 * Collects the stream from getUserProfile.updateUser into updateUser; collectLatest cancels
 * handling of an older value once a newer one arrives, and the call returns when the stream ends.
 */
package profile.coroutine

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.reactive.asFlow
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel

internal suspend fun ContentProfileDialogViewModel.updateUserSuspend(userId: String) {
    getUserProfile
        .updateUser(userId)
        .asFlow()
        .collectLatest(::updateUser)
}
