/*
 * Builds share data from the loaded profile and opens the share dialog. Any error after the
 * profile is read is logged and turned into a toast.
 */
package profile.log

import timber.log.Timber as Logger
import app.profile.event.ProfileNavigationEvent
import app.tasks2.await
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel

class OnShareClicked(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        val item = (viewModel.getLoadedContent() ?: return).profile
        try {
            // A profile without a user tag returns quietly, with no dialog and no toast.
            if (item.userTag == null) {
                return
            }

            val shareData = viewModel.getUserShareData.invoke(
                item.userId,
                item.userName,
                item.bio,
                item.profileUrl,
                item.followerCount,
            ).await()
            viewModel.effects.tryEmit(
                ProfileNavigationEvent.ShowShareDialog(
                    data = shareData!!,
                    isMyProfile = false,
                )
            )
        } catch (e: Throwable) {
            // The tag applies only to the next log call, so it must come right before it.
            Logger.tag("ProfileViewModel")
            Logger.e(e)
            viewModel.effects.tryEmit(
                ProfileNavigationEvent.ShowPrimaryToast(
                    message = viewModel.context.getString(2132018740),
                )
            )
        }
    }
}
