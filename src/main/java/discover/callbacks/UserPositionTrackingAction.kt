/*
 * Handles a user click by passing the user id to tracker.loadSection, then logging a user click
 * that carries the user, story, segment and display position. Nothing goes through the navigator.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverStoryComponentEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 유저 클릭 처리 및 노출 위치를 포함한 클릭 로깅.
 */
class UserPositionTrackingAction(
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val section: DiscoverStoryComponentEntry,
    private val position: Int
) : Fz.q_2 {
    override fun l(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val userId = arg1 as String
        val storyId = arg2 as String
        val segmentId = arg3 as Int
        tracker.loadSection(userId)
        // position is fixed at construction, so one instance belongs to one displayed row.
        tracker.logClick(
            componentId = "viewId.${section.viewId}",
            segmentId = "user",
            event = AnalyticsEvent(
                targetUserSeq = userId,
                targetStoryId = storyId,
                tabSeq = segmentId,
                dpIndex = position
            )
        )
        return rz.I_2.a
    }
}
