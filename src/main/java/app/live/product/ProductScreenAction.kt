/*
 * Actions the product screen emits for playback, navigation and messages. Details and options both
 * carry a product id and a content id, and options also carry the isMyLive flag.
 */
package app.live.product

import show.grip.domain.model.ContentKeyWithCover

sealed class ProductScreenAction {
    data class LiveContentsPlay(val contentKeyWithCover: ContentKeyWithCover) : ProductScreenAction()
    data class ProductDetails(val productId: String, val contentId: String) : ProductScreenAction()
    data class ProductOptions(
        val productId: String,
        val contentId: String,
        val isMyLive: Boolean
    ) : ProductScreenAction()
    data class ShowPrimaryToast(val message: String) : ProductScreenAction()
    data object NavigationUp : ProductScreenAction()
}
