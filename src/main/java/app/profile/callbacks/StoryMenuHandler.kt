/*
 * On a story's reservation click, navigates to the reservation detail through the story view
 * model's own navigationEvents and logs a click. Stories without a reservation produce neither
 * navigation nor a log.
 */
package app.profile.callbacks

import app.profile.event.ProfileNavigationEvent
import story.StoryItemModel
import analytics.AnalyticsEvent
import analytics.LogEvent

/**
 * 스토리의 라이브 예약 클릭 처리: 예약이 있으면 예약 상세로 이동하고 클릭 로그를 보낸다.
 */
internal class StoryMenuHandler(
    private val owner: ProfileScreenDependencies,
) : Function2<StoryItemModel, Int, Unit> {

    override fun invoke(story: StoryItemModel, position: Int) {
        val vm = owner.storyTabViewModel
        val reservation = story.reservation
        if (reservation == null) return

        vm.navigationEvents.tryEmit(ProfileNavigationEvent.NavigateToLiveReservationDetailView(reservation.id))

        // For example, a tagged story yields "story.has_tag,has_reservation" and an untagged one
        // yields "has_reservation". has_reservation is always present because reservation is
        // non-null at this point.
        val filterTags = buildString {
            if (story.tags.isNotEmpty()) append("story.has_tag,")
            append("has_reservation")
        }
        // makeName is "content" when the reservation has content, otherwise "reservation".
        val logEvent = LogEvent(
            page = vm.pageName,
            ref = "list",
            makeName = if (reservation.hasContent) "content" else "reservation",
            payload = AnalyticsEvent(
                path = "story",
                index = position,
                profileUserId = vm.profileUserId,
                storyId = story.id,
                filterTags = filterTags
            )
        )
        vm.logger.logClick(logEvent)
    }
}
