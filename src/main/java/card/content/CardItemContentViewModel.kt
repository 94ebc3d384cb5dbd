/*
 * Wraps one content-grid card as a list binding model. Construction builds a ContentItemBinding
 * from the card's content and user entry. Its click listeners are adapters that add this card to
 * each callback. The adapter gets its model from that binding and its stable id from the card's
 * key.
 */
package card.content

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import adapter.BindingModelListAdapter
import app.feed.items.ContentItemBinding
import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.ContentAndUserEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import show.grip.domain.model.CardKey

data class CardItemContentViewModel(
    private val context: Application,
    private val lifecycleHandle: LifecycleHandle,
    private val shouldPlayVideo: Flowable<Boolean>,
    private val disposable: CompositeDisposable,
    private val card: CardEntryContentGrid,
    private val onClick: (CardItem, ContentAndUserEntry, Boolean) -> Unit,
    private val onProductClick: (CardItem, ContentAndUserEntry, Boolean) -> Unit,
    private val onUserClick: (CardItem, ContentAndUserEntry) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {

    /**
     * Built once during construction, so every getModel call returns the model of this same
     * binding. The user-click lambda ignores its argument and always reports this card's own
     * content entry.
     */
    val contentViewModel = ContentItemBinding(
        context = context,
        lifecycleHandle = lifecycleHandle,
        disposable = disposable,
        shouldPlayVideo = shouldPlayVideo,
        contentAndUser = card.contentAndUser,
        sourceId = null,
        onClick = CardClickAction(onClick, card),
        onProductClick = CardProductClickAction(onProductClick, card),
        onUserClick = { _ -> onUserClick(card, card.contentAndUser) }
    )

    override fun getModel(): Any {
        return contentViewModel.getModel()
    }

    /**
     * The getter reads cardKey, which is declared below. That works because the getter runs only
     * after construction has finished.
     */
    override val stableId: Any get() {
        return cardKey
    }

    private val cardKey: CardKey = card.cardKey

}
