/*
 * Bundles the upload and story repositories used by UploadStoryInvoke.
 */
package story.upload2

import app.story.repository.StoryRepository
import upload.repository.impl.UploadRepository

class UploadStoryDependencies(
    val uploadRepository: UploadRepository,
    val storyRepository: StoryRepository
)
