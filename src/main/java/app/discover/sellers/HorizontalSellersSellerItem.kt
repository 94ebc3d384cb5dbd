/*
 * Binding model for one seller avatar in the horizontal row. It is keyed by the user key and shows
 * name, profile URL and live status through an IndexedClickStateB, whose click hands the whole
 * UserEntry to the callback.
 */
package app.discover.sellers

import adapter.BindingModelListAdapter.BindingModel
import app.common2.DensityUtils
import app.model4.IndexedClickStateB
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserKey

class HorizontalSellersSellerItem(
    private val userEntry: UserEntry,
    private val onClick: (UserEntry) -> Unit,
) : BindingModel<Any> {

    private val userKey: UserKey = userEntry.userKey

    override val stableId: Any
        get() = userKey
    override fun getModel(): Any = rowState

    private val rowState = object : IndexedClickStateB {
        override fun getKey() = userEntry.userName
        override fun getValue() = userEntry.profileUrl
        // Live sellers get 5dp converted to pixels and others get 0, so this value follows
        // isEnabled.
        override fun getIndex() = DensityUtils.dpToPx(if (userEntry.live) 5 else 0)
        override fun isEnabled() = userEntry.live

        override fun onClick() {
            onClick.invoke(userEntry)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalSellersSellerItem) return false

        // Equality uses the whole entry and the callback instance, not only the user key that
        // serves as the stable id.
        if (userEntry != other.userEntry) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userEntry.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalSellersItemSellerViewModel(userEntry=$userEntry, onClick=$onClick)"
    }
}
