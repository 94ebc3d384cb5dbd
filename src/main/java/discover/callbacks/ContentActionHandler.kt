/*
 * Acts as a two-argument callback whose behaviour is chosen by kind: kind 0 treats a content tap
 * by navigating to the content and logging a click, and any other kind renders a follow button.
 * The constructor slots are untyped and are cast on every call, so the caller must supply types
 * that match the chosen kind, or a ClassCastException is thrown.
 */
package discover.callbacks

import analytics.AnalyticsEvent
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryType
import app.content.mapping.PlaybackSpeed
import profile.followButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import story.StoryItemModel

class ContentActionHandler(
    private val owner: Any,
    private val callback: Any,
    private val entry: Any,
    private val position: Int,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Here p1 must be a ContentAndUserEntry and p2 a Boolean.
            0 -> {
                val contentAndUserEntry = p1 as ContentAndUserEntry
                // When true, the click log carries the 1x playback speed label; when false, speed
                // is null.
                val cut = p2 as Boolean
                (owner as DiscoverViewModel).navigator.onContentClick(
                    contentAndUserEntry.content.contentKeyWithCover,
                    null,
                    DiscoverEntryType.CONTENT
                )
                (callback as DiscoverViewModel.DiscoverStreams).logClick(
                    "viewId." + (entry as DiscoverEntryContent).viewId,
                    "content",
                    AnalyticsEvent(
                        speed = if (cut) PlaybackSpeed.SPEED_1X.label else null,
                        contentId = contentAndUserEntry.content.contentId,
                        contentType = contentAndUserEntry.content.contentType.code,
                        swipePosition = position
                    )
                )
            }
            else -> {
                // In this branch owner, callback and entry serve as story item, follow action and
                // modifier, and position is passed on as Compose changed flags with bit 1 set.
                val composer = p1 as Composer
                followButton(
                    owner as StoryItemModel,
                    callback as (StoryItemModel) -> Unit,
                    entry as Modifier,
                    composer,
                    updateChangedFlags(position or 1),
                )
            }
        }
    }
}
