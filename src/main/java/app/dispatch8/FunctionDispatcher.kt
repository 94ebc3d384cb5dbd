/*
 * Maps one-argument callbacks to app behavior, choosing a branch by id: message sending, stream
 * subscriptions, dialogs, navigation, entity mapping and preference storage. target holds the
 * receiver each branch casts to, and p1 is the callback's argument, so a dispatcher only works
 * when its id is paired with the matching target type. Every branch yields the value returned by
 * invoke, and branches whose last expression is not meant as a result end with Unit. Any id
 * outside 0 to 23 falls through to the reservation menu branch.
 */
package app.dispatch8

import android.text.SpannableStringBuilder
import app.adapter.DialogFactory
import app.callbacks.CallbackRunnable
import app.common2.EventUtils
import app.common2.append
import app.common2.dpi
import app.common2.hideOnUserStayPauseFragmentManager
import app.convert.Version
import app.feed3.CustomerServiceInfoSaver
import app.feed3.VodRepositoryImpl
import app.galnoto.GalnoToConsumer
import app.main.navigation.ActionToInquiryByUserFragment
import app.mapper.MessageFirestoreEntityMapper
import app.model7.ChatMessage
import app.model7.ProductEntry
import app.model7.ProductExhibition
import app.navigation.NavigationActions
import app.reservation.EnableDisableRunnable
import app.reservation.ReservationAction
import app.rx.RxFunctionAdapter
import app.shorts.model.ShortsProfileState
import app.userlist.UserItem
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import java.util.Optional
import show.grip.R
import show.grip.data.api.responses.CustomerServiceInfoResponse
import show.grip.data.database.entities.ProductExhibitionEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity
import show.grip.domain.model.Game
import show.grip.domain.model.GenerateInviteOneLinkAndShareWebCallbackData
import show.grip.domain.model.WebDestination
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.leave.dialog.LeaveDialogViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.shared.view.LimitQuantityView
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

class FunctionDispatcher(
    val target: Any?,
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val text = p1 as CharSequence
            val viewModel = target as GameAndChatInputViewModel
            val relay = viewModel.sharedViewModel.sendMessageRelay
            // The relay gets the content id together with the text, so the consumer knows which
            // content the message belongs to. The CharSequence is turned into a String first.
            relay.accept(Pair(viewModel.contentId, text.toString()))
            Unit
        }

        // Fetches the story's products and pairs that stream with an adapter that passes results
        // back to this view model through ValueDispatcher id 1.
        1 -> (target as StoryProductViewModel).run {
            Zy.k_2(
                storyProductsWebDestinationUseCase.repository.fetchStoryProducts(storyId),
                RxFunctionAdapter(3, ValueDispatcher(this, 1)),
            )
        }

        // Shows the Q&A dialog built from the args in p1 on the fragment's manager, with no tag.
        2 -> TorvaDexWithQnADialogFragment.newInstance(p1 as TorvaDexWithQnADialogArgs)
            .show(
                (target as ContentNotificationFragment).hideOnUserStayPauseFragmentManager(),
                null
            )

        3 -> {
            (target as EditProfileViewModel).eventChannel.update(true)
            Unit
        }

        4 -> with(target as LimitQuantityView) {
            val exceeds = p1 as Boolean
            val binding = viewBinding
            // exceeds chooses between two strings, each appended with its own dpi value: 10 when
            // the limit is exceeded and 11 otherwise.
            binding.quantityText.text = if (exceeds) {
                SpannableStringBuilder().apply {
                    append(context.getString(R.string.product_detail_limit_quantity_exceeds), 10.dpi)
                }
            } else {
                SpannableStringBuilder().apply {
                    append(context.getString(R.string.product_detail_limit_quantity_not_exceeds), 11.dpi)
                }
            }
        }

        5 -> {
            (target as w0.p0_2<Boolean>).value = p1 as Boolean
            Unit
        }

        // Publishes the inverse of p1, so true becomes false.
        6 -> (target as LeaveDialogViewModel.Input).subject.onNext(!(p1 as Boolean))

        // Returns a new state instead of changing p1. target holds the captured flag, so true
        // gives isFollowVisible false.
        7 -> (p1 as ShortsProfileState).copy(isFollowVisible = !(target as Boolean))

        8 -> (target as GalnoToViewModel).run {
            // The subscription is added to the view model's disposables, so it is held together
            // with the view model's other subscriptions.
            val disposable = galnoToSource.observe().subscribe(GalnoToConsumer(this, 1), Ry.a_2.e)
            jz.a_2.a(disposable, disposables)
            Unit
        }

        9 -> {
            V3.b_2.a(target as ReviewHistoryNavDestFragment).r()
            Unit
        }

        10 -> with(p1 as ProductExhibitionEntity) {
            ProductExhibition(
                exhibitionSeq,
                title,
                imageUrl,
                imageWidth,
                imageHeight,
            )
        }

        11 -> {
            val response = p1 as CustomerServiceInfoResponse
            val saver = target as CustomerServiceInfoSaver
            // The fields go into the entity in the order dayOff, email, telephone, workingTime,
            // and the whole entity is then stored as one preference value.
            val entity = CustomerServiceInfoPrefEntity(
                response.dayOff,
                response.email,
                response.telephone,
                response.workingTime,
            )
            saver.customerServicePrefs.preference.set(entity)
            Unit
        }

        12 -> with(p1 as MessageFirestoreEntity) {
            // A null or empty showLessThan means the message is always mapped. Example: with
            // showLessThan 2.0, an app whose Version compares below it gets the mapped message,
            // and an equal or newer app gets ChatMessage.EMPTY.
            val minVersion = showLessThan
            if (minVersion.isNullOrEmpty()) {
                MessageFirestoreEntityMapper.toMessage(this)
            } else {
                // The message is only shown while the app version is below the given one
                if (Version((target as VodRepositoryImpl).device.appVersion()) < Version(minVersion)) {
                    MessageFirestoreEntityMapper.toMessage(this)
                } else {
                    ChatMessage.EMPTY
                }
            }
        }

        13 -> {
            val error = p1 as Throwable
            SearchReviewViewModel.handleError(target as SearchReviewViewModel, error)
            Unit
        }

        14 -> {
            val item = p1 as UserItem
            val navController = (target as MainNavFragment).navController
            // The selected user's id is passed to the inquiry action.
            navController.p(ActionToInquiryByUserFragment(item.userId))
            Unit
        }

        15 -> {
            NavigationActions.navigate(2131361975, V3.b_2.a(target as MainTabNavDestFragment))
            Unit
        }

        16 -> {
            val gameFragment = target as GameFragment
            // Nothing is done when no fragment has this tag. The manager is fetched again to build
            // the transaction.
            val fragment = gameFragment.hideOnUserStayPauseFragmentManager().findFragmentByTag("AUCTION_HISTORY_DIALOG")
            if (fragment != null) {
                val manager = gameFragment.hideOnUserStayPauseFragmentManager()
                val transaction = androidx.fragment.app.a_2(manager)
                transaction.l(fragment)
                transaction.g(true)
            }
            Unit
        }

        17 -> {
            val pair = p1 as Pair<*, *>
            val oldGame = pair.first as Game
            val newGame = pair.second as Game
            (target as GameViewModel.Observer).run {
                // The listener exists only while the new game is Active. A game that is not active
                // drops the listener, which skips every notification below. An existing listener
                // is kept, not replaced.
                if (newGame is Game.Active) {
                    if (listener == null) {
                        listener = GameListener()
                    }
                } else {
                    listener = null
                }

                val currentListener = listener
                if (currentListener != null) {
                    // A change of game id first clears the subject with an empty Optional.
                    val isGameChanged = oldGame.gameId != newGame.gameId

                    if (isGameChanged) {
                        gameSubject.accept(Optional.empty())
                    }

                    // Coming from Game.EMPTY clears the subject and always notifies the listener.
                    // Otherwise the listener is notified only when the new id differs from the
                    // current selection. Example: old EMPTY and a new Active game 7 create the
                    // listener, push at least one empty value, and call onGameChanged with game 7.
                    if (oldGame == Game.EMPTY) {
                        gameSubject.accept(Optional.empty())
                        currentListener.onGameChanged(newGame)
                    } else if (newGame.gameId != viewModel.gameSelection.current.get()) {
                        currentListener.onGameChanged(newGame)
                    }
                }
            }
            Unit
        }

        18 -> {
            EventUtils.emit((target as WebFlowDialogViewModel).closeQueue)
            Unit
        }

        19 -> {
            // String.replace swaps every #url# occurrence and returns a new string, leaving
            // message unchanged. Example: "share #url# now" with url "x" gives "share x now".
            val url = p1 as String
            (target as GenerateInviteOneLinkAndShareWebCallbackData.Param).message.replace("#url#", url)
        }
        // The entry's product id is posted as the error value.
        20 -> (target as HistoryOfProductListViewModel).errorMessage.postValue((p1 as ProductEntry).productId)
        21 -> {
            (target as NoticeListViewModel.Holder).flag.update(true)
            Unit
        }
        22 -> {
            (target as ContentPlayProductsViewModel).currentUrl = (p1 as WebDestination).url
            Unit
        }
        23 -> {
            (target as ContentPlayProductsViewModel2).inAppReviewHandler.requestReview()
            Unit
        }
        else -> (target as CreateReservationNavDestFragment).run {
            val dialogFragment: SelectorDialogFragment =
                DialogFactory.create(SelectorDialogFragment.Companion).apply {
                    addItem(
                        this@run.getString(R.string.label_short_alert),
                        EnableDisableRunnable(this@run, 15),
                    )

                    addItem(
                        this@run.getString(R.string.label_leave_room),
                        ReservationAction(this@run, 11),
                    )

                    addItem(
                        this@run.getString(R.string.label_report),
                        CallbackRunnable(this@run, 13),
                    )
                }

            dialogFragment.show(
                hideOnUserStayPauseFragmentManager(),
                null,
            )
        }
    }
}
