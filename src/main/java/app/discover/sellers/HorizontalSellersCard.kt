/*
 * Binding model for a horizontal row of seller avatars. Its bound model builds the row from the
 * card's users, adds a trailing "more" item when the card has a scheme, and reports the last
 * visible index through a callback. Scroll layout state passes through the BannerPayload both
 * ways: saves are written back into it, and restores are read from its state stream.
 */
package app.discover.sellers

import io.reactivex.rxjava3.core.Flowable
import android.os.Parcelable
import androidx.lifecycle.map
import adapter.BindingModelListAdapter.BindingModel
import androidx.lifecycle.toLiveData
import app.lifecycle3.BannerPayload
import app.model4.AnimatedListBinder
import app.model7.CardEntryHorizontalSellers
import show.grip.domain.model.CardKey
import show.grip.domain.model.UserEntry
import java.util.Optional

class HorizontalSellersCard(
    val payload: BannerPayload,
    val card: CardEntryHorizontalSellers,
    val onSellerClick: (UserEntry) -> Unit,
    val onMoreClick: (String) -> Unit,
    val onLastItemVisibleIndex: (Int) -> Unit,
) : BindingModel<Any> {

    private val cardKey: CardKey = card.cardKey

    /**
     * The card key is the stable id, so a rebuilt card with the same key is matched as the same
     * row.
     */
    override val stableId: Any
        get() = cardKey

    val sellersState = object : AnimatedListBinder.AnimatedListViewModel {
        override val items = run {
            val items = card.list.map { user ->
                HorizontalSellersSellerItem(user, onSellerClick)
            }.let { items ->
                val scheme = card.scheme
                // Null and empty schemes both skip the more item; when it is added, its click
                // passes the captured scheme to onMoreClick.
                if (!scheme.isNullOrEmpty()) {
                    items + HorizontalSellersMoreItem { onMoreClick(scheme) }
                } else {
                    items
                }
            }
            // Drops items that share a stable id and keeps the first, so sellers with the same
            // user key appear once and at most one more item remains.
            items.distinctBy { it.stableId }
        }
        override val onLastItemVisible: (Int) -> Unit = { index ->
            onLastItemVisibleIndex(index)
        }
        override val onLayoutStateSaved: (Parcelable?) -> Unit = { state ->
            payload.saveLayoutState(state)
        }
        // Each state map supplies its "layoutState" entry. A map without that entry emits nothing,
        // and switchMap drops the previous inner stream. Repeated values are filtered before the
        // conversion to LiveData, and an empty Optional reaches the view as null.
        override val layoutState = (payload.state
                .switchMap<Optional<Parcelable>> { stateMap: Map<String, Any?> ->
                    @Suppress("UNCHECKED_CAST")
                    val optional = stateMap["layoutState"] as Optional<Parcelable>?
                    if (optional != null) Flowable.just(optional) else Flowable.empty()
                }
                .distinctUntilChanged()
                .toLiveData()).map { optional: Optional<Parcelable> -> optional.orElse(null) }
    }
    override fun getModel(): Any = sellersState

    /**
     * Lambda properties compare by reference, so two cards are equal only when they share the same
     * callback instances as well as an equal payload and card.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalSellersCard) return false

        if (payload != other.payload) return false
        if (card != other.card) return false
        if (onSellerClick != other.onSellerClick) return false
        if (onMoreClick != other.onMoreClick) return false
        if (onLastItemVisibleIndex != other.onLastItemVisibleIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload.hashCode()
        result = 31 * result + card.hashCode()
        result = 31 * result + onSellerClick.hashCode()
        result = 31 * result + onMoreClick.hashCode()
        result = 31 * result + onLastItemVisibleIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardItemHorizontalSellersViewModel(payload=$payload, card=$card, onSellerClick=$onSellerClick, onMoreClick=$onMoreClick, onLastItemVisibleIndex=$onLastItemVisibleIndex)"
    }
}
