/*
 * Fetches the current streamer, then passes it to the content repository to get that streamer's
 * pinned products.
 */
package live.streaming.usecase

import app.data.store.DataStoreGateway
import app.repo.ContentRepository

class StreamerProductFlow(
        val streamerRepository: DataStoreGateway,
        val productRepository: ContentRepository
) {
    fun getStreamerProducts() =
        streamerRepository.getStreamer().flatMap { streamer -> productRepository.getPinnedProducts(streamer) }
}
