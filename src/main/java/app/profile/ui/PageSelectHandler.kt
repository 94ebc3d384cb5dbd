/*
 * Turns a double-click on a story item into onImageDoubleClicked, adding the grid index fixed at
 * construction.
 */
package app.profile.ui

import app.profile.actions.ProfileStoryTabActions
import story.StoryItemModel

class PageSelectHandler(
    val state: ProfileStoryTabActions,
    val index: Int,
) : Function1<StoryItemModel, Unit> {
    override fun invoke(it: StoryItemModel) {
        state.onImageDoubleClicked(it, index)
    }
}
