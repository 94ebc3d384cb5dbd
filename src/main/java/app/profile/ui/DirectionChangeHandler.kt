/*
 * Adapts a swipe callback taking a direction and page index into onImageSwiped, adding the story
 * item and selected flag fixed at construction.
 */
package app.profile.ui

import analytics.AnalyticsEvent
import app.profile.actions.ProfileStoryTabActions
import story.StoryItemModel

class DirectionChangeHandler(
    val state: ProfileStoryTabActions,
    val pageItem: StoryItemModel,
    val selected: Boolean,
) : Function2<AnalyticsEvent.Direction2, Int, Unit> {
    override fun invoke(
        direction: AnalyticsEvent.Direction2,
        pageIndex: Int
    ) = state.onImageSwiped(
        pageItem,
        selected,
        direction,
        pageIndex
    )
}
