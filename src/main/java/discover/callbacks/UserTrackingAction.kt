/*
 * Handles a user click in a story section by passing the user id to tracker.loadSection, then
 * logging the click with user, story and segment. Unlike the position-tracking action, it logs no
 * display index.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.DiscoverWelveNor
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 유저 클릭 처리 및 클릭 로깅.
 */
class UserTrackingAction(
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val section: DiscoverWelveNor
) : Fz.q_2 {
    override fun l(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val userId = arg1 as String
        val storyId = arg2 as String
        val segmentId = arg3 as Int
        tracker.loadSection(userId)
        tracker.logClick(
            componentId = "viewId.${section.viewId}",
            segmentId = "user",
            event = AnalyticsEvent(targetUserSeq = userId, targetStoryId = storyId, tabSeq = segmentId)
        )
        return rz.I_2.a
    }
}
