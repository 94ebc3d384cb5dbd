/*
 * Edits an existing story from the cached draft. It reads the first cache value, uploads local
 * images concurrently and passes remote paths through unchanged. It then sends the edit with the
 * paths in source order, clears the cache and returns the story id.
 */
package story.upload2

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import story.upload.StoryImageSource

class EditStoryInvoke(
    private val dependencies: EditStoryDependencies,
) {
    suspend operator fun invoke(): String = coroutineScope {
        val scope = this
        // Throws IllegalStateException when firstOrNull yields null, before any upload starts.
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

        dependencies.storyRepository.editStory(
            uploadCache.storyId,
            uploadCache.description,
            images,
            uploadCache.productIds,
            uploadCache.tags,
            uploadCache.isNotificationEnabled,
            uploadCache.reservationStartTimeMillis,
            uploadCache.reservationId
        )
        // Runs only after editStory returns, so if an upload or the edit throws, the draft stays
        // cached.
        dependencies.storyRepository.clearCache()

        uploadCache.storyId
    }
}
