/*
 * Runs a CreateChatItemViewModelJob for the held view model and a playable map on the main
 * dispatcher, suspending until it finishes and returning its result untyped.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import discover.corecontent.chat.CreateChatItemViewModelJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CoreContentsPlayableMap

internal class BindingModelSuspendInvoker(
    private val receiver: DiscoverItemCoreLiveItemViewModel
) {
    suspend fun invoke(coreContentsPlayableMap: CoreContentsPlayableMap): Any? {
        return withContext(
            context = Dispatchers.Main,
            block = CreateChatItemViewModelJob(this.receiver, coreContentsPlayableMap, null)
        )
    }
}
