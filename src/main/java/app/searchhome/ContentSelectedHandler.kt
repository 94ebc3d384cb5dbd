/*
 * Packs two unrelated callbacks into one two-argument function, chosen by a kind tag that each
 * public constructor fixes. Kind 0, from the search home constructor, takes a content entry and a
 * long-press flag, sends a content analytics event and opens quick playback for the entry's user.
 * Kind 1, from the chat constructor, takes a compose context and renders the shorts list. Fields
 * are untyped so both variants share storage, and invoke casts them back by kind.
 */
package app.searchhome

import analytics.AnalyticsEvent
import app.chat.ChatHost
import app.collections.StableList
import app.common2.EventUtils
import app.compose.ChangedFlags
import app.content.mapping.PlaybackSpeed
import app.home.reservation.ShortsList
import app.model7.ContentAndUserEntry
import app.model7.UserWithContentAndUsersEntry
import app.runtime.ComposeContext
import show.grip.presentation.search.home.SearchHomeViewModel

class ContentSelectedHandler private constructor(
    val kind: Int,
    val host: Any?,
    val source: Any?,
    val callback: Any?,
    val changedFlags: Int
) : (Any?, Any?) -> Any? {

    constructor(
        host: ChatHost,
        source: StableList<UserWithContentAndUsersEntry>,
        callback: (UserWithContentAndUsersEntry) -> Unit,
        changedFlags: Int
    ) : this(1, host, source, callback, changedFlags)

    /**
     * Argument order differs from the chat constructor: changedFlags comes before callback here,
     * and in kind 0 it is sent as the event position.
     */
    constructor(
        host: SearchHomeViewModel,
        source: SearchHomeViewModel.SearchHomeActions,
        changedFlags: Int,
        callback: UserWithContentAndUsersEntry
    ) : this(0, host, source, callback, changedFlags)

    // kind 0 handles a content click, any other kind redraws the shorts list
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val entry = p1 as ContentAndUserEntry
            val longPress = p2 as Boolean
            val home = host as SearchHomeViewModel
            EventUtils.track(home.eventTracker)
            val content = entry.content
            // The speed label is set only on a long press; a normal click sends a null speed.
            val speed = if (longPress) {
                PlaybackSpeed.SPEED_1X
                "1x"
            } else {
                null
            }
            (source as SearchHomeViewModel.SearchHomeActions).sendEvent(
                "content",
                AnalyticsEvent(
                    contentId = content.contentId,
                    type = content.contentType.code,
                    googleSpeed = speed,
                    position = changedFlags
                )
            )
            // The user id comes from the entry stored at construction, while the content key comes
            // from the clicked entry.
            home.navigator.openQuickContentsPlay(
                (callback as UserWithContentAndUsersEntry).userEntry.userId,
                content.contentKeyWithCover
            )
            Unit
        }

        else -> {
            // ORing in 1 sets the lowest bit before update, so stored flags 4 become 5.
            ShortsList(
                host as ChatHost,
                source as StableList<UserWithContentAndUsersEntry>,
                callback as (UserWithContentAndUsersEntry) -> Unit,
                p1 as ComposeContext,
                ChangedFlags.update(changedFlags or 1)
            )
            Unit
        }
    }
}
