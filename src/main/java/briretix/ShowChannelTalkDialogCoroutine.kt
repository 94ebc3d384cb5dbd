package briretix

import android.app.Application
import app.boot.ChannelBoot
import app.rx.convert.awaitSingle
import kotlinx.coroutines.flow.firstOrNull
import show.grip.presentation.briretix.BrireTixViewModel

/**
 * Returns without posting anything when the user flow ends with no user.
 */
suspend fun showChannelTalkDialog(viewModel: BrireTixViewModel, dialogMessage: String) {
        val user = viewModel.userRepository.userFlow().firstOrNull() ?: return
        val adminUrl = viewModel.adminUrlProvider.fetchAdminUrl(user.id)
            .awaitSingle()
        // Throws if the fetched admin URL is null.
        val bootConfigExt = ChannelBoot.createBootConfigExt(
            user.name,
            user.id,
            adminUrl!!,
            ChannelBoot.getUserTypeLabel(user.type, viewModel.getApplication<Application>())
        )
        // postValue lets this be called off the main thread; the message and boot config arrive
        // together.
        viewModel.errorEvents.postValue(Pair(dialogMessage, bootConfigExt))
    }
