package app.story.create

import app.ui.binding2.SearchScreenBinding
import story2.StoryImagesAdapter

/**
 * Keeps the binding as a provider so each read gets the binding current at that moment.
 */
class CreateStoryViewState(
    getBinding: () -> SearchScreenBinding,
    createStoryImageAdapter: StoryImagesAdapter
) {
    val bindingProvider: () -> SearchScreenBinding = getBinding
    val imageAdapter: StoryImagesAdapter = createStoryImageAdapter
}
