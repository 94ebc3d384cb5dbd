/*
 * Publishes a new story from the cached draft. It reads the first cache value, uploads local
 * images concurrently and passes remote paths through unchanged. It then creates the story with
 * those paths in source order, clears the cache and converts the result to StoryDomain.
 */
package story.upload2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import app.story.domain.StoryDomain
import story.upload.StoryImageSource

class UploadStoryInvoke(
    private val dependencies: UploadStoryDependencies,
) {
    /**
     * Within coroutineScope, a failed upload cancels the other uploads and rethrows before
     * uploadStory is called.
     */
    suspend operator fun invoke(): StoryDomain = coroutineScope {
        val scope = this
        val uploadCache = dependencies.storyRepository.uploadCache.firstOrNull()
            ?: throw IllegalStateException("story uploadCache is empty")

        // Local images are uploaded in parallel; remote ones keep their path
        val images = uploadCache.imageSources.map { imageSource ->
            when (imageSource) {
                is StoryImageSource.LocalImageSource -> {
                    scope.async { dependencies.uploadRepository.tusUploadMedia(imageSource.path).path }
                }
                is StoryImageSource.RemoteImageSource -> {
                    scope.async { imageSource.path }
                }
            }
        }.awaitAll()

        val story = dependencies.storyRepository.uploadStory(
            uploadCache.description,
            images,
            uploadCache.productIds,
            uploadCache.tags,
            uploadCache.isNotificationEnabled,
            uploadCache.type,
            uploadCache.reservationStartTimeMillis,
            uploadCache.reservationId
        )
        // Skipped when any step above throws, so the draft remains cached.
        dependencies.storyRepository.clearCache()

        StoryDomain.fromData(story)
    }
}
