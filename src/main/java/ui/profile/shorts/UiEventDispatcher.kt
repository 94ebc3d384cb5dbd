/*
 * Runs one of twelve callback bodies chosen by the fixed id against the target object. They switch
 * a feed view mode, append chat events, register deferred work, forward streamer state and events,
 * push UI state, move a layout, fire events, request refreshes and relay a comment position.
 * Branches cast target and obj unchecked, so each id must be paired with a target of the type its
 * branch expects. Every branch returns Unit except id 7, which returns an object built from the
 * flag.
 */
package ui.profile.shorts

import android.util.Size
import android.widget.OverScroller
import chat.ChatEvent
import app.chat2.ChatStateHolder
import app.model7.ChatMessage
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2
import comment.list.CommentListViewModel
import deferred.DeferredAction
import app.convert.addToDisposables
import app.domain.entry.FeedViewMode
import helpers.LongHashHelper
import app.history.DeferredInvoker
import app.galnoto.viewmodel.GalnoToViewModel
import operators.BooleanOperator
import rtmp.StreamerEvent
import rtmp.StreamerState
import extensions.fire
import app.common2.requireValue
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.gamestart.initial.InitialQuizStartViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.shared.widget.CountDownView
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout
import streamerimpl.StreamerListenerImpl
import streamerlistener.StreamerListener
import streamerscreen.StreamerScreen
import app.navigation9.UiState
import uistate.StateViewModel

/**
 * Shared callback whose behaviour is selected by [id]; [target] is the object the callback acts on.
 */
class UiEventDispatcher(
    val target: Any?,
    val id: Int,
) : (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        return when (this.id) {
            0 -> {
                val holder = target as FeedItemViewHolder
                val binding = holder.binding
                // The enabled button gives the current mode. An enabled left button means FEED;
                // otherwise an enabled right button means GRID. With neither enabled the call
                // returns Unit and the listener is not told.
                val viewMode = when {
                    binding.leftButton.isEnabled -> FeedViewMode.FEED
                    binding.rightButton.isEnabled -> FeedViewMode.GRID
                    else -> return Unit
                }
                // The listener receives the opposite mode: FEED becomes GRID and GRID becomes
                // FEED. The else case is not reached, because viewMode can only be FEED or GRID
                // here.
                val nextViewMode = when (viewMode) {
                    FeedViewMode.FEED -> FeedViewMode.GRID
                    FeedViewMode.GRID -> FeedViewMode.FEED
                    else -> viewMode
                }
                holder.viewEventReceiver.onFollowingViewModeSwitchClicked(nextViewMode)
                Unit
            }
            1 -> {
                val event = obj as ChatEvent
                // An event whose message equals ChatMessage.EMPTY is dropped. Any other event is
                // appended by emitting a new collection made of the current value plus the event,
                // so the old collection is not modified.
                if (event.message != ChatMessage.EMPTY) {
                    val value = (target as ChatStateHolder).messageSubject
                    value.onNext(
                        requireValue(value) as Collection<ChatEvent> + event,
                    )
                }
                Unit
            }
            2 -> {
                val holder = target as HistoryOfProductListViewModel.UiStateHolder
                val viewModel = holder.`this$0`
                // Adds a DeferredInvoker built from the holder's view model and the holder to that
                // view model's disposables.
                addToDisposables(viewModel.disposables, DeferredInvoker(viewModel, holder, 0))
                Unit
            }
            3 -> {
                val streamerState = obj as StreamerState
                val view = target as GripRtmpStreamerViewV2
                // The optional state listener is told first. Only STREAMING also resizes the media
                // attacher to the view's current size, so a 1080 by 1920 view gives Size(1080,
                // 1920).
                view.stateChangeListener?.invoke(streamerState)
                if (streamerState == StreamerState.STREAMING) {
                    view.mediaAttacher.resize(Size(view.width, view.height))
                }
                Unit
            }
            4 -> {
                val uiState = obj as UiState
                (target as StateViewModel).state.value = uiState
                Unit
            }
            5 -> {
                val presenter = target as BlockUserListPresenter
                // Same pattern as id 2: a DeferredAction with code 8 is added to the presenter's
                // disposables.
                addToDisposables(presenter.disposables, DeferredAction(presenter, 8))
                Unit
            }
            6 -> {
                val event = obj as StreamerEvent
                // A null listener drops the event. A non-null one must be a StreamerListenerImpl
                // whose owner is a StreamerScreen, and a null attacher on that screen also drops
                // the event.
                val listener = target as StreamerListener?
                if (listener != null) {
                    val attacher = ((listener as StreamerListenerImpl).owner as StreamerScreen).attacher
                    attacher?.onEvent(event)
                }
                Unit
            }
            7 -> {
                val booleanValue = obj as Boolean
                // True maps the countdown, with repeated values removed, through BooleanOperator;
                // false returns the value built from 0L instead.
                if (booleanValue) {
                    (target as CountDownView).countdown.distinctUntilChanged().map(BooleanOperator(7, LongHashHelper(2)))
                } else {
                    Jy.r_2.just(0L)
                }
            }
            8 -> {
                // Moves the layout to the scroller's current x and y position.
                val scroller = obj as OverScroller
                (target as MinifyLayout).moveTo(scroller.currX, scroller.currY)
                Unit
            }
            9 -> {
                fire((target as InitialQuizStartViewModel).startEvent)
                Unit
            }
            10 -> {
                (target as GalnoToViewModel).refreshTrigger.request()
                Unit
            }
            else -> {
                // The default branch handles every id above 10, not only 11. It expects obj to be
                // an Int position, which it passes to the comment list's relay.
                val pos = obj as Int
                (target as CommentListViewModel).positionRelay.accept(pos)
                Unit
            }
        }
    }
}
