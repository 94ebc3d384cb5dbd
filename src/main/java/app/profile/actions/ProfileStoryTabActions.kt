package app.profile.actions

import story.StoryItemModel

/**
 * Callbacks of the profile story tab: a tap on one of a story's images (its image list and the
 * tapped index), a double tap on a story page, and the like button (the story, whether it is
 * liked now, and its position). The comment, like-count, more-text and product buttons of a story
 * take the same three values as the like button.
 */
data class ProfileStoryTabActions(
    @JvmField val onImageClicked: (List<String>, Int) -> Unit,
    @JvmField val onImageDoubleClicked: (StoryItemModel, Int) -> Unit,
    @JvmField val onLikeClicked: (StoryItemModel, Boolean, Int) -> Unit,
    @JvmField val onCommentClicked: (StoryItemModel, Boolean, Int) -> Unit,
    @JvmField val onLikeCountClicked: (StoryItemModel, Boolean, Int) -> Unit,
    @JvmField val onMoreTextClicked: (StoryItemModel, Boolean, Int) -> Unit,
    @JvmField val onProductClicked: (StoryItemModel, Boolean, Int) -> Unit,
)
