package app.rentenix.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Coroutine body that takes the first current content of [viewModel] and,
 * when there is one, hands its id to the shared recommended-content view model.
 */
fun loadRecommendContent(viewModel: RenteNixViewModel): suspend CoroutineScope.() -> Unit = {
    val item = viewModel.currentContent.first()
    if (item != null) {
        // first() suspends until the flow emits once and then stops collecting, so later content
        // changes are not forwarded.
        val model = viewModel.recommendedContentSharedViewModel
        val id = item.contentId
        // A null first value submits nothing.
        model.contentIdInput.submit(id)
    }
}
