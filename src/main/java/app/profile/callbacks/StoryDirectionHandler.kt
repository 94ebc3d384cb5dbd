/*
 * Sends a swipe log when a story's photos are swiped. The log records the direction, the list
 * position, the seller id and the story id.
 */
package app.profile.callbacks

import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import story.StoryItemModel
import analytics.AnalyticsEvent
import analytics.LogEvent

/**
 * 스토리 사진 넘김 처리: 넘긴 방향과 위치를 담은 로그를 보낸다.
 */
internal class StoryDirectionHandler(
    private val owner: ProfileScreenDependencies,
) : Function4<StoryItemModel, Boolean, AnalyticsEvent.Direction, Int, Unit> {

    override fun invoke(story: StoryItemModel, isTemp: Boolean, direction: AnalyticsEvent.Direction, position: Int) {
        val vm = owner.storyTabViewModel
        // Unlike the other story handlers, this one builds the LogEvent itself. Its filterTags
        // come from StoryTabViewModel.buildFilterTags, using isTemp, whether the story has tags,
        // and the story's reservation.
        val logEvent = LogEvent(
            page = vm.pageName,
            ref = "list",
            makeName = "photo",
            payload = AnalyticsEvent(
                path = "story",
                direction = direction,
                index = position,
                profileUserId = story.seller.id,
                storyId = story.id,
                filterTags = StoryTabViewModel.buildFilterTags(isTemp, story.tags.isNotEmpty(), story.reservation)
            )
        )
        vm.logger.logSwipe(logEvent)
    }
}
