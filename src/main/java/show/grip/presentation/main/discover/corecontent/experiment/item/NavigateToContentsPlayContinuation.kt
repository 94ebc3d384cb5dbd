/*
 * Opens contents play for the item's current content key with cover, passing the view model's
 * navigator no origin and the home core broadcasts type.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.model7.DiscoverEntryType

internal class NavigateToContentsPlayContinuation(
    private val viewModel: DiscoverItemCoreLiveItemViewModel
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // first() throws if the flow completes without emitting.
        val keyWithCover =
            viewModel.liveItemRepository.observeLiveItem(viewModel.itemKey).first()
                .contentKeyWithCover

        viewModel.navigator.navigateToContentsPlay(
            keyWithCover = keyWithCover,
            origin = null,
            type = DiscoverEntryType.HOME_CORE_BROADCASTS
        )
    }
}
