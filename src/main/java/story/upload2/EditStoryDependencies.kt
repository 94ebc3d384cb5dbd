/*
 * Bundles the upload and story repositories that EditStoryInvoke reads.
 */
package story.upload2

import app.story.repository.StoryRepository
import upload.repository.impl.UploadRepository

class EditStoryDependencies(
    val uploadRepository: UploadRepository,
    val storyRepository: StoryRepository
)
