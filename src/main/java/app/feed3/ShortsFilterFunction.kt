/*
 * Kind 0 gathers the shorts of feed entries, skipping entries without one, and returns those
 * before the first with shortsId; kind 1 queries and other kinds watch a LiveFirestoreDataSource
 * by that id.
 */
package app.feed3

import app.model7.FeedMediaEntry
import show.grip.domain.model.ShortsCurationEntry
import ui.rx.LiveFirestoreDataSource

public class ShortsFilterFunction(private val shortsId: String, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? = when (kind) {
        0 -> {
            val entries = data as List<FeedMediaEntry>
            val shortsList = entries.mapNotNull { entry -> entry.shorts }
            val filtered = mutableListOf<ShortsCurationEntry>()
            // keeps the entries before the one with the given shorts id
            for (shorts in shortsList) {
                if (shorts.shortsId != shortsId) {
                    filtered.add(shorts)
                } else {
                    // If no entry matches, every short is kept; a match at the first position
                    // gives an empty list.
                    break
                }
            }
            filtered
        }
        1 -> {
            (data as LiveFirestoreDataSource).queryByShortsId(shortsId)
        }
        else -> {
            (data as LiveFirestoreDataSource).watchByShortsId(shortsId)
        }
    }
}
