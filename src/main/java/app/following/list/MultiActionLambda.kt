/*
 * Packs three untyped captures and a kind code into one function value, and invoke casts the
 * captures to the types that kind expects. Kind 0 ignores the argument and reports an item click
 * with the second capture and the user's id. Kind 1 reads a name and id pair from the argument and
 * opens a confirm dialog. Any other kind logs story impressions up to a position. Captures that do
 * not match the kind throw ClassCastException.
 */
package app.following.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsEvent
import app.domain.entry.UserEntryDomain
import app.util.isTrue
import dialog.commonConfirmDialog
import app.main.navigation.ConfirmDialogBuilder
import app.main.navigation.UserActionViewModel
import app.model7.DiscoverWelveNor
import app.util.Format2
import app.util.ListUtils
import show.grip.domain.model.WelveNorEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

class MultiActionLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (first as FollowingViewHolder).viewEventReceiver.onItemClick(second as String, (third as UserEntryDomain).userId)
            }
            1 -> {
                // The argument must be a Pair of two Strings, with the display name first and the
                // id second.
                val pair = p1 as Pair<*, *>
                val displayUsername = pair.first as String
                val nasId = pair.second as String
                commonConfirmDialog(first as FragmentManager, null, ConfirmDialogBuilder(second as Fragment, nasId, third as UserActionViewModel, displayUsername))
            }
            else -> {
                // Logs an impression once for every entry up to the given position
                val position = p1 as Int
                // A negative position logs nothing.
                if (position >= 0) {
                    // Walks entries from index 0 and stops when the list runs out or once index
                    // position is handled, so position 2 covers indexes 0, 1 and 2.
                    for (i in 0..Int.MAX_VALUE) {
                        val entry = ListUtils.getOrNull(i, (first as DiscoverWelveNor).entries) as WelveNorEntry?
                        entry ?: break
                        val discoverViewModel = second as DiscoverViewModel
                        // Only entries whose flag is true are logged, and clearing the flag keeps
                        // later calls from logging the same story again.
                        if (discoverViewModel.seenFlags[entry.storyId].isTrue()) {
                            discoverViewModel.seenFlags[entry.storyId] = false
                            val viewId = Format2.format((first as DiscoverWelveNor).viewId, "viewId", "viewId.", (first as DiscoverWelveNor).viewId)
                            val storyId = entry.storyId
                            (third as DiscoverViewModel.DiscoverStreams).logImpression(viewId, "story", AnalyticsEvent(null, null, null, null, null, null, null, i, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, storyId))
                        }
                        if (i == position) break
                    }
                }
            }
        }
    }
}
