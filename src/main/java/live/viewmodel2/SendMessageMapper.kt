/*
 * Turns six combined stream values into a chat message item through createMessageItem.
 */
package live.viewmodel2

import app.model7.ChatMessage

class SendMessageMapper(private val viewModel: LiveViewModel) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        o5: Any?,
    ): Any? {
        // The fifth value, o4, is never used, and each cast throws if its value has another type.
        return viewModel.createMessageItem(
                o as ChatMessage,
                o1 as String,
                o2 as String,
                o3 as List<*>,
                o5 as Boolean
        )
    }

}
