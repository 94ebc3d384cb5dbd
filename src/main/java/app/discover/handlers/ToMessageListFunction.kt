/*
 * Wraps one chat message in a one-element list.
 */
package app.discover.handlers

import app.model7.ChatMessage

object ToMessageListFunction : (ChatMessage) -> Any {
    override fun invoke(p1: ChatMessage): Any = listOf(p1)
}
