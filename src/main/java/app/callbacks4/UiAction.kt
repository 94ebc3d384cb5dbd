/*
 * Runs one of several UI actions when invoked as a no-argument callback, choosing the action by an
 * integer kind. It casts the stored receiver and argument to the types that kind expects. One
 * branch starts a wish-list refresh and ties its subscription to the view model. The others
 * forward an id, a card, a status string or a menu event to the holder's view model, event
 * handler, logger or receiver.
 */
package app.callbacks4

import app.cards.handler.CardClickEvent
import app.model7.CardItem
import app.connection.ConnectionHolder
import profile.actions.ProfileActionsHolder
import app.story.menu.MoreMenuEvent
import app.story.menu.MoreMenuNavigator
import app.usecase.WishListUseCases
import app.wish.LoadRequestCallback
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import io.reactivex.rxkotlin.addTo
import show.grip.presentation.main.cards.CardListFragment
import show.grip.presentation.productwish.ProductWishViewModel

class UiAction(private val kind: Int,
               private val receiver: Any?,
               private val argument: Any?) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val productWishViewModel: ProductWishViewModel = this.receiver as ProductWishViewModel
                val loadRequest = this.argument as ProductWishViewModel.LoadRequest
                val onSubscribe = LoadRequestCallback(loadRequest, 4)
                // The refresh reports its subscription through LoadRequestCallback and its end
                // through LoadRequestAction. doFinally runs that action on completion, error or
                // disposal alike. Errors go to handleError and success values are ignored.
                val disposable = WishListUseCases.refresh(productWishViewModel.wishListUseCase, true)
                    .doOnSubscribe { onSubscribe(it) }
                    .doFinally(LoadRequestAction(loadRequest, 0))
                    .subscribe({}, productWishViewModel::handleError)
                // Adding the load to disposables ends it when that composite is cleared.
                // loadDisposable also keeps it, so this one load can be reached on its own.
                disposable.addTo(productWishViewModel.disposables)
                productWishViewModel.loadDisposable = disposable
            }
            1 -> {
                val brabeRenViewModel: BrabeRenViewModel = (this.receiver as ProfileActionsHolder).brabeRenViewModel
                brabeRenViewModel.removeFromRepository(this.argument as String)
            }
            2 -> {
                val cardListViewModel = (this.receiver as CardListFragment).viewModel
                val cardId = (this.argument as CardItem).id
                val cardEventHandler = cardListViewModel.cardEventHandler
                // The event is built with the same handler it is posted to, together with the
                // clicked card's id.
                cardEventHandler.post(CardClickEvent(cardEventHandler, cardId))
            }
            3 -> {
                (this.receiver as ConnectionHolder).logger.log("onStatus: " + (this.argument as String))
            }
            else -> {
                val viewEventReceiver = (this.receiver as MoreMenuNavigator).viewEventReceiver
                val showMoreDialog = this.argument as MoreMenuEvent.ShowMoreDialog
                val shareData = showMoreDialog.shareData
                val feedId = showMoreDialog.feedId
                // The menu's parameter is passed between shareData and feedId.
                viewEventReceiver.onShareClicked(shareData, showMoreDialog.parameter, feedId)
            }
        }
    }
}
