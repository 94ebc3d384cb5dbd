package feed.tab.holder

import android.view.View
import app.feed.state.FeedTitleState
import co.dalleno.feed.ui.databinding.FeedTabViewBinding

class FeedTabSecondBindingHolder(
    getBinding: () -> FeedTabViewBinding
) {

    /**
     * Stores the factory, not a binding; callers invoke binding() each time they need the current
     * FeedTabViewBinding.
     */
    val binding = getBinding

    /** Binds the notification and cart counts into the title; a count of zero or less hides its badge. */
    fun onChanged(state: FeedTitleState) {
        val titleBinding = binding()
        titleBinding.notificationCountTextView.text = state.notificationCount.toString()
        titleBinding.notificationCountTextView.visibility = if (state.notificationCount > 0L) View.VISIBLE else View.GONE
        val cartCount = state.cartCount
        titleBinding.cartCountTextView.text = cartCount.toString()
        titleBinding.cartCountTextView.visibility = if (cartCount > 0L) View.VISIBLE else View.GONE
    }
}
