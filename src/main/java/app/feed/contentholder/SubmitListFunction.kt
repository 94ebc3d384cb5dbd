/*
 * Wraps a chat adapter as a suspend function value so it can be passed wherever a list consumer is
 * expected; each call forwards the list to submitList.
 */
package app.feed.contentholder

import co.dalleno.chat.ui.adapter.ChatAdapter

class SubmitListFunction(
    private val adapter: ChatAdapter
) : suspend (List<ChatAdapter.ListItem>) -> Unit {
    override suspend fun invoke(data: List<ChatAdapter.ListItem>) {
        adapter.submitList(data)
    }

}
