/*
 * Binds a title state to the notification and cart badges of the feed tab binding that the
 * receiver holds. Each call writes both counts as text and shows a badge only when its count is
 * above zero, then returns Unit.
 */
package app.feed.listener

import android.view.View
import app.feed.state.FeedTitleState
import feed.tab.holder.FeedTabBindingHolder
import kotlin.jvm.internal.AdaptedFunctionReference

class CartBadgeBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val state = value as FeedTitleState
        val holder = receiver as FeedTabBindingHolder
        // The binding is fetched through the holder's function on every call instead of being kept
        // in a field.
        val binding = holder.binding.invoke()
        binding.notificationCountTextView.text = state.notificationCount.toString()
        // A count of zero or less hides its badge.
        binding.notificationCountTextView.visibility = if (state.notificationCount > 0L) View.VISIBLE else View.GONE
        val cartCount = state.cartCount
        val cartCountTextView = binding.cartCountTextView
        cartCountTextView.text = cartCount.toString()
        // Uses the same rule as the notification badge: a cart count of 3 shows "3", and a count
        // of 0 still sets the text "0" but hides the view.
        cartCountTextView.visibility = if (cartCount > 0L) View.VISIBLE else View.GONE

        return Unit
    }
}
