/*
 * Builds the contents of a horizontal banner row: one banner item per distinct banner key, a
 * consumer that writes the row's layout state into the shared payload, and a LiveData that reads
 * it back. The payload's state is both sink and source, so a state saved through getActions comes
 * back through getLayoutState. An absent state is stored as an empty Optional and comes back as
 * null.
 */
package app.itemclick

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import adapter.BindingModelListAdapter.BindingModel
import androidx.lifecycle.toLiveData
import app.model4.ListStateHolder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional

class HorizontalBannersSection(cardItem: CardItemHorizontalBannersViewModel) : ListStateHolder {
    /**
     * Each banner click is forwarded together with the owning card. Duplicates by key keep the
     * first occurrence, so keys A, B, A give two items.
     */
    private val items: List<BindingModel<*>> =
        cardItem.card.list.map { bannerEntry ->
            BannerItem(
                bannerEntry = bannerEntry
            ) { bannerModel ->
                cardItem.onBannerClick.invoke(cardItem.card, bannerModel)
            }
        }.distinctBy { bannerItem ->
            bannerItem.bannerKey
        }

    // Stores the list's saved layout state in the payload.
    private val actions: Consumer<Parcelable> = Consumer { state ->
        cardItem.payload.put("layoutState", Optional.ofNullable(state))
    }

    private val layoutState: LiveData<Parcelable> = run {
        val empty = Optional.empty<Parcelable>()
        val payload = cardItem.payload
        // Seed the key so the mapper emits an initial (empty) state.
        if (payload.state.value!!["layoutState"] == null) {
            payload.put("layoutState", empty)
        }
        // distinctUntilChanged compares Optionals by equality, so saving an equal state again is
        // not delivered twice. A missing key emits nothing rather than null.
        payload.state
            .switchMap(LayoutStateMapper()::invoke)
            .distinctUntilChanged()
            .toLiveData()
            .map { it.orElse(null) }
    }

    override fun getItems() = items

    override fun getActions() = actions

    override fun getLayoutState() = layoutState

    internal class LayoutStateMapper : (Map<String, Any?>) -> Flowable<Optional<Parcelable>> {
        override fun invoke(state: Map<String, Any?>): Flowable<Optional<Parcelable>> {
            @Suppress("UNCHECKED_CAST")
            val current = state["layoutState"] as Optional<Parcelable>?
            return if (current != null) {
                Flowable.just(current)
            } else {
                Flowable.empty()
            }
        }
    }
}
