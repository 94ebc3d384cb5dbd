/*
 * Models a sheet's three states: loading, showing a like count with its liked items, or dismissing
 * the dialog.
 */
package story.ui.state

import story.like.domain.StoryLikeDomain

sealed class SheetState {

    data object Loading : SheetState() {
        val isActive: Boolean = true
    }

    data class LikeItems(
        val likeCount: Int,
        val likeList: List<StoryLikeDomain>
    ) : SheetState()

    data object DismissDialog : SheetState()
}
