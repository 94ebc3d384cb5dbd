/*
 * Two-argument callback whose kind picks the body. Kind 0 builds one chat item view model from a
 * message and a user id, with secondary as the title and extra as a string list. Any other kind
 * handles a category click on the discover screen: it notifies the shared view model, then logs
 * the click with the order id and item count.
 */
package app.discover.handlers

import analytics.AnalyticsEvent
import app.model7.ChatMessage
import app.model7.DiscoverEntryProductCategory
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

// [kind] selects which callback body runs.
class ChatMessageSender(
    val owner: Any?,
    val secondary: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> with(owner as LiveChatViewModel) {
            chatItemViewModelCreator(
                p1 as ChatMessage,
                p2 as String,
                secondary as String,
                extra as List<String>,
                textSizeMode,
                false
            )
        }
        else -> {
            val (orderId, itemCount) = p1 as Long to p2 as Int
            val sharedViewModel: DiscoverSharedViewModel = (owner as DiscoverViewModel).sharedViewModel
            // The discover subject is signalled first and the order id is pushed after it, and the
            // click is logged only after both emissions.
            sharedViewModel.discoverSubject.accept(Unit)
            sharedViewModel.longSubject.accept(orderId)
            // The screen name is built from the category's viewId, so viewId 12 gives "viewId.12".
            val viewId = (extra as DiscoverEntryProductCategory).viewId
            (secondary as DiscoverViewModel.DiscoverStreams).logClick(
                "viewId.$viewId",
                "category",
                AnalyticsEvent(orderId = orderId, itemCount = itemCount),
            )
            Unit
        }
    }
}
