/*
 * Looks up the current user and their admin URL, builds a ChannelBoot config from them and posts
 * it with the message as an error event.
 */
package briretix

import android.app.Application
import app.boot.ChannelBoot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.await
import show.grip.presentation.briretix.BrireTixViewModel2

suspend fun showChannelTalkDialog(viewModel: BrireTixViewModel2, dialogMessage: String) {
        // Only the first emitted user is read; if there is none, nothing is posted.
        val user = viewModel.user.getMyUser().firstOrNull() ?: return
        val adminUrl = viewModel.adminUrlForUser.execute(user.userId)
            .await()
        val bootConfigExt = ChannelBoot.createBootConfigExt(
            user.name,
            user.userId,
            adminUrl,
            ChannelBoot.getUserTypeLabel(user.type, viewModel.getApplication<Application>())
        )
        viewModel.errorEvents.postValue(Pair(dialogMessage, bootConfigExt))
    }
