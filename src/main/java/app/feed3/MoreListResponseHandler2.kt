/*
 * Saves one page of a channel's more-list response to the product data store.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListResponseHandler2(
    private val moreListStore: ProductRepositoryImpl,
    private val channelId: Long,
    private val cursor: Long?
) : Function1<MoreListResponse, Unit> {
    override fun invoke(response: MoreListResponse) {
        // A null cursor counts as a later page, not the first.
        val isFirstPage = cursor != null && cursor == 0L
        moreListStore.productDataStore.saveMoreList(channelId, response, isFirstPage)
    }
}
