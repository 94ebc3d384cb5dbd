/*
 * Combines streamer detail, built from the streaming entry for an ID, with products loaded for the
 * same ID into one StreamingModel.
 */
package live.streaming.usecase

import io.reactivex.rxjava3.core.Flowable
import app.data.store.DataStoreGateway
import app.repo.ContentRepository
import stream.model.StreamingModel

/**
 * Loads the streaming details
 */
class StreamingDetailCombiner(
    val streamerRepository: DataStoreGateway,
    val productRepository: ContentRepository
) {
    fun getStreamingDetails(streamingId: String): h_2<StreamingModel> {
        val streaming = streamerRepository.getLabel(streamingId)
        val streamer = streaming.Y { streamingEntity -> streamerRepository.getStreamerDetail(streamingEntity) }

        // The combiner copies the streaming model with its products replaced by the loaded list
        // and keeps every other field.
        return h_2.j(streamer, productRepository.loadDetail(streamingId)
        ) { streamingModel, products ->
            streamingModel.copy(products = products)
        }
    }
}
