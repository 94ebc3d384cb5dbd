/*
 * Runs one of several UI actions chosen by the arity number fixed at construction, casting the
 * stored receiver and the invoked value to the types that action expects. Most branches navigate,
 * show a dialog, forward a click or update a view model, and return Unit. Three branches return a
 * value instead: a parse result or a Boolean test. A receiver or value of the wrong type for the
 * chosen arity fails with a ClassCastException when invoked.
 */
package navactions

import analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import app.common2.EventUtils
import app.common2.hideOnUserStayPauseFragmentManager
import followeruser.FollowerUserItem
import fullscreencomment.FullScreenComment
import app.listeners.ActionDispatcher
import app.model7.ProductTagEntry
import reservation.ReservationSelectionPresenter
import app.convert.disposeAndRun
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.Game
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.comment.content.CommentViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.contents.UserProfileViewModel
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.main.discover.following.FollowingFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.shared.NavOwnDialogFragment
import storylog.StoryLog

// One callback class shared by several screens; [arity] selects which action runs against [receiver].
class DispatchingLambda(
    private val receiver: Any,
    private val arity: Int
) : Function1<Any?, Any?> {
    /**
     * Every arity outside 0 to 15, negatives included, falls to the last branch, which triggers
     * the comment view model's navigation events.
     */
    override fun invoke(value: Any?): Any? {
        return when (arity) {
            0 -> {
                val item = value as FollowerUserItem
                val navController = (receiver as FollowerUserListNavDestFragment).findNavController()
                navController.navigate(ActionToUserPageFragment(item.userId, UserPageTabType.HOME))
                Unit
            }

            1 -> {
                // The value is a pair of the previous and current game; the auction handler exists
                // only while the current game is an auction, created on first need and set to null
                // otherwise.
                val (previous, current) = value as Pair<Game, Game>
                val observer = receiver as GameViewModel.GameObserver
                if (current is Game.Auction) {
                    if (observer.auctionHandler == null) {
                        observer.auctionHandler = observer.AuctionHandler()
                    }
                } else {
                    observer.auctionHandler = null
                }
                val handler = observer.auctionHandler
                if (handler != null) {
                    // A different game id sends CLEAR to both the primary and secondary event
                    // streams before any rebinding.
                    val gameChanged = previous.gameId != current.gameId
                    val owner = handler.observer
                    if (gameChanged) {
                        val event = GameViewModel.GameEvent.CLEAR
                        owner.primaryEvents.accept(event)
                        owner.secondaryEvents.accept(event)
                    }
                    // The game is bound when there was no previous game, or when its id differs
                    // from the auction state's current game id; e.g. previous Empty and current
                    // auction 7 binds, while previous 7, current 7 and state 7 does not.
                    if (previous == Game.Empty) {
                        handler.bindGame(current)
                    } else if (current.gameId != owner.viewModel.auctionState.currentGameId.get()) {
                        handler.bindGame(current)
                    }
                }
                Unit
            }

            2 -> {
                val almeLiaDialogFragment = AlmeLiaDialogFragment()
                almeLiaDialogFragment.setArguments(bundleOf("referrer" to null))
                almeLiaDialogFragment.show(receiver as FragmentManager, null)
                Unit
            }

            3 -> {
                val user = value as UserEntry
                val noticeList = receiver as NoticeListViewModel
                noticeList.navigator.openUserPage(user.userId, user.userName, noticeList.logSource)
                Unit
            }

            4 -> {
                // Returns whatever the web callback parser produces for the URL instead of Unit.
                val url = value as String
                (receiver as ContentPlayProductsViewModel2).webCallbackParser.parse(url)
            }

            5 -> {
                val visible = value as Boolean
                (receiver as FullScreenComment.FullScreenCommentViewModel).lifecycle.update(visible)
                Unit
            }

            6 -> {
                (receiver as NavOwnDialogFragment).onBindDialog()
                Unit
            }

            7 -> {
                // Same dialog and null referrer as arity 2, but shown through the fragment manager
                // returned by the following fragment's helper rather than a receiver that is
                // itself a fragment manager.
                val almeLiaDialogFragment = AlmeLiaDialogFragment()
                almeLiaDialogFragment.setArguments(bundleOf("referrer" to null))
                almeLiaDialogFragment.show((receiver as FollowingFragment).hideOnUserStayPauseFragmentManager(), null)
                Unit
            }

            8 -> {
                (receiver as ActionDispatcher).dispatchAction()
                Unit
            }

            9 -> {
                // Returns true when the given id equals the profile view model's user id.
                val userId = value as String
                userId == (receiver as UserProfileViewModel).userId
            }

            10 -> {
                val myContents = receiver as MyContentsViewModel
                disposeAndRun(myContents.disposable, myContents::updateIntentionally)
                Unit
            }

            11 -> {
                // Only the second element of the pair is used; the result tells whether the
                // receiver set holds that entry's content id.
                val (_, entry) = value as Pair<*, *>
                (receiver as Set<*>).contains((entry as ContentEntry).contentId)
            }

            12 -> {
                (receiver as ReservationSelectionPresenter).callback.onClick()
                Unit
            }

            13 -> {
                val log = value as AnalyticsEvent.StoryImpressionLog
                // Copies the receiver impression's story id onto the given log object, changing it
                // in place.
                log.storyId = (receiver as StoryLog.Impression).storyId
                Unit
            }

            14 -> {
                val entry = value as ProductTagEntry
                (receiver as (ProductTagEntry) -> Unit).invoke(entry)
                Unit
            }

            15 -> {
                val entry = value as ProductTagEntry
                val productTagNav = receiver as ProductTagNavViewModel
                // Opens the tag using the view model's own tag id together with the clicked
                // entry's sequence number.
                productTagNav.navigator.onProductTagClick(productTagNav.productTagId, entry.tagSeq)
                Unit
            }

            else -> {
                EventUtils.trigger((receiver as CommentViewModel).navigationEvents)
                Unit
            }
        }
    }
}
