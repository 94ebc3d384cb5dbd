package story.upload2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.firstOrNull
import story.upload.StoryImageSource

/**
 * Edits an existing story from the cached upload draft, keeping the cached story id, and returns
 * that id.
 */
class EditStoryInvoke(
    private val dependencies: EditStoryDependencies,
) {
    suspend operator fun invoke(scope: CoroutineScope): String {
        // Only the first emission is read; a missing or null cache fails before any upload starts.
        val uploadCache = dependencies.storyRepository.uploadCache.firstOrNull()
            ?: throw IllegalStateException("story uploadCache is empty")

        // Local images are uploaded in parallel; remote ones keep their path
        val images = uploadCache.imageSources.map { imageSource ->
            when (imageSource) {
                is StoryImageSource.LocalImageSource -> {
                    scope.async { dependencies.uploadRepository.upload(imageSource.path).path }
                }
                is StoryImageSource.RemoteImageSource -> {
                    scope.async { imageSource.path }
                }
            }
        }.awaitAll()

        dependencies.storyRepository.editStory(
            storyId = uploadCache.storyId,
            description = uploadCache.description,
            images = images,
            productIds = uploadCache.productIds,
            tags = uploadCache.tags,
            showNotifications = uploadCache.isNotificationEnabled,
            reservationStartTimeMillis = uploadCache.reservationStartTimeMillis,
            reservationId = uploadCache.reservationId
        )
        // Cleared only after editStory returns, so a failed edit leaves the draft for a retry.
        dependencies.storyRepository.clearCache()

        return uploadCache.storyId
    }
}
