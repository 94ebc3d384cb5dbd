/*
 * Adapts a flow of cached story data into a flow of domain cache objects, mapping each emitted
 * value one to one as it arrives. Each collect call starts a new collection of the upstream, and a
 * null upstream value is emitted as null.
 */
package story.upload2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import story.upload.StoryImageSource
import story.upload.ZendeTecCacheData
import app.upload2.ImageSource
import app.upload2.ZendeTecCacheDomain

class GetUploadCache(
    private val upstream: Flow<ZendeTecCacheData?>
) : Flow<ZendeTecCacheDomain?> {
    override suspend fun collect(collector: FlowCollector<ZendeTecCacheDomain?>) {
        upstream.collect { data ->
            val domain = data?.let {
                ZendeTecCacheDomain(
                    storyId = it.storyId,
                    description = it.description,
                    imageSources = it.imageSources.map { imageSource ->
                        when (imageSource) {
                            is StoryImageSource.LocalImageSource -> {
                                // Local paths become LocalUri and remote paths become RemoteUrl,
                                // keeping list order so image positions match the stored data.
                                ImageSource.LocalUri(imageSource.path)
                            }
                            is StoryImageSource.RemoteImageSource -> ImageSource.RemoteUrl(imageSource.path)
                        }
                    },
                    productIds = it.productIds,
                    tags = it.tags,
                    isNotificationEnabled = it.isNotificationEnabled,
                    type = it.type,
                    reservationStartTimeMillis = it.reservationStartTimeMillis,
                    reservationId = it.reservationId
                )
            }
            // Emitted from inside the upstream collector, so a slow downstream also suspends the
            // upstream.
            collector.emit(domain)
        }
    }
}
