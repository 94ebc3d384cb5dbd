/*
 * Builds a boot configuration from the current user's name, id, admin URL and type name, then
 * emits an event showing a dialog with it and the error's converted message.
 */
package almelia.viewmodel

import app.boot.ChannelBoot
import app.navigation9.NavigationEvent
import fB.q
import app.rx.convert.b

internal class ChannelTalkDialogContinuation(
    private val viewModel: AlmeLiaViewModel,
    private val error: Throwable,
) {
    suspend fun invokeSuspend(): Unit {
        // Returns without emitting anything when no user is found.
        val user = viewModel.user.getUser().q() ?: return
        val adminUrl = viewModel.adminUrlForUser.getAdminUrl(user.id).b()
        val bootConfig = ChannelBoot.createBootConfig(
            user.name,
            user.id,
            adminUrl!!,
            ChannelBoot.getTypeName(user.type, viewModel.context),
        )
        viewModel.eventChannel.emit(
            NavigationEvent.ShowChannelTalkDialog(
                message = viewModel.errorMessageConverter.getErrorMessage(error),
                bootConfig = bootConfig,
            )
        )
    }
}
