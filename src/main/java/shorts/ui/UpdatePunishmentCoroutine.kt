/*
 * Applies a shorts item's punishment state to the UI. When the viewer does not own a punished
 * item, it shows an error toast and navigates up instead.
 */
package shorts.ui

import app.shorts.domain.ShortsDomain
import shorts3.ShortsNavigationEvent
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import kotlinx.coroutines.flow.update
import show.grip.R

private suspend fun ShortsViewModel.updatePunishment(domain: ShortsDomain) {
    if (!isOwnShorts() && domain.isPunished) {
        val stringRes = context.getString(R.string.core_common_error_unexpected)
        eventChannel.tryEmit(ShortsNavigationEvent.ShowErrorToast(stringRes))
        eventChannel.tryEmit(ShortsNavigationEvent.NavigateUp)
        return
    }

    // This is reached only for the viewer's own items or unpunished ones.
    uiStateHolder.punishmentMutableState.update { it.update(domain) }
}
