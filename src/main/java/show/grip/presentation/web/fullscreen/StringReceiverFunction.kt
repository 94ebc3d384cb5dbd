/*
 * Adapts a Sharer into a String function that shares each invoked string as text.
 */
package show.grip.presentation.web.fullscreen

import functional.adapters.Sharer

class StringReceiverFunction(val receiver: Sharer) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.shareText(p1)
    }
}
