/*
 * Fetches the content key with cover for the view model's current content id, forces its content
 * type to live video, and emits it as a live-play action on the view model's event flow.
 */
package garteto

import kotlinx.coroutines.rx3.await
import show.grip.domain.model.ContentType
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import app.live.product.ProductScreenAction

suspend fun LiveContentsClickedContinuation(
    viewModel: GarteToViewModel
) {
    // The await suspends until the Rx call finishes and rethrows its error, so nothing is emitted
    // on failure.
    viewModel.getContentKeyWithCover
        .execute(viewModel.contentId)
        .await()
        .copy(contentType = ContentType.VIDEO_LIVE)
        .run {
            ProductScreenAction.LiveContentsPlay(
                contentKeyWithCover = this
            )
        }.run {
            viewModel.eventFlow.emit(
                value = this
            )
        }
}
