/*
 * Suspends until the user repository's refresh for one id completes. Any error from it is rethrown
 * by await into the coroutine running this.
 */
package profile.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel

class ContentProfileUserUpdateCoroutine(
    @JvmField val model: ContentProfileDialogViewModel,
    @JvmField val userId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.userRepository.refreshUser(userId).await()
    }
}
