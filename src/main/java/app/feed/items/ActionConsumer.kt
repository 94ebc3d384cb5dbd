/*
 * Reacts to each click by building a click handler for one content item and subscribing it to a
 * stream derived from the binding's playWhenReady flow. Each click adds a new subscription to the
 * binding's shared CompositeDisposable, which holds it until that container is cleared or
 * disposed.
 */
package app.feed.items

import app.adapters.ClickHandlerAdapter
import app.callbacks.PlayStateCheck
import app.handlers.ContentClickHandler
import app.predicates.PlayStateAdapter
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

internal class ActionConsumer(
    val source: ContentItemBinding,
    val item: ContentItemViewModel,
    val onPrimaryClick: Function2<Any, Any, Unit>,
    val onSecondaryClick: Function2<Any, Any, Unit>
) : Consumer<Unit> {

    // Runs the click handler against the item's playback state; the subscription is kept in the item's disposables.
    override fun accept(value: Unit) {
        val binding = source
        val playState = Zy.w_2(binding.playWhenReady.w(), PlayStateAdapter(25, PlayStateCheck(4)))
        val handler = ContentClickHandler(item, onPrimaryClick, binding, onSecondaryClick, 2)
        Zy.k_2(playState, ClickHandlerAdapter(1, handler))
            .subscribe()
            .addTo(binding.disposables)
    }
}
