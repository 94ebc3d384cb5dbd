/*
 * Logs a story list impression at most once per view id, using pendingIds on the view model. The
 * AnalyticsEvent holds the story id, the user id, the view id as position, and a filter type
 * derived from the arguments.
 */
package app.profile.callbacks

import analytics.AnalyticsEvent
import analytics.LogEvent
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel
import kotlin.jvm.functions.Function3
import story.StoryItemModel

class StoryBindReference(private val receiver: StoryTabViewModel) : Function3<StoryItemModel, Boolean, Int, Unit> {
    override fun invoke(story: StoryItemModel, smooth: Boolean, viewId: Int) {
        val pendingIds = receiver.pendingIds
        if (!pendingIds.contains(viewId)) {
            val source = receiver.source
            val storyId = story.storyId
            // The filter type depends on three things: the smooth flag, whether the story has any
            // tags, and its reservation.
            val filterTags = StoryTabViewModel.filterTypeOf(smooth, !story.tags.isEmpty(), story.reservation)
            val userId = receiver.userId
            val metrics = AnalyticsEvent(
                interaction = "story",
                position = viewId,
                filterType = filterTags,
                storyId = storyId,
                userId = userId
            )
            // The action is the view model's source, so the same story logs under a different
            // action for each source.
            val log = LogEvent(action = source, label = "list", elementId = "story", metrics = metrics)
            receiver.gripLogger.logImpression(log)
            // The id is added only after logging, so a failed build or log lets the next call with
            // that id retry.
            pendingIds.add(viewId)
        }
    }
}
