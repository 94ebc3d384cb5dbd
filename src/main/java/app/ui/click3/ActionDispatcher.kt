/*
 * Routes several listener interfaces to actions on a single owner object, casting owner to
 * whatever type the firing callback expects. The refresh, fragment-result and both call overloads
 * ignore kind; only accept branches on it. The owner's runtime type must match the callback that
 * fires, otherwise the cast throws ClassCastException.
 */
package app.ui.click3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.history.di.AuctionHistoryViewModel
import app.recommended.RecommendedContentEntry
import app.usecase.GameUseCase
import com.dordavel.channel.plugin.android.ChannelActionHandler
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView
import rx.functions.Action1
import rx.functions.Action2
import schedule.list.MoreItem
import app.review.actions.SearchReviewItemViewModel
import rx.Consumer2
import show.grip.presentation.search.home.SearchHomeViewModel

// Shared listener: kind selects the action for accept().
class ActionDispatcher(
    private val owner: Any?,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener, Consumer2<Any?>, FragmentResultListener, Action2<Any?, Any?>, Action1<Any?> {
    override fun onRefresh() {
        (owner as TagShortsListDependencies).shortsAdapter.refresh()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Generic arguments are erased, so the cast checks only that owner is a Function2;
        // mismatched parameter types fail only when invoke runs.
        @Suppress("UNCHECKED_CAST")
        (owner as Function2<String, Bundle, Unit>).invoke(requestKey, result)
    }

    override fun call(first: Any?, second: Any?) {
        ChannelActionHandler.b(owner as ChannelActionHandler, first as Int?, second as Int?)
    }

    override fun call(value: Any?) {
        ChatInteractionView.e(owner as ChatInteractionView, value as Long?)
    }

    override fun accept(value: Any?) {
        // Kinds 1, 2, 3 and 7 have their own branches; any other value, including 0, 4, 5 or 6,
        // falls to the auction-history paging request, so owner must then be an
        // AuctionHistoryViewModel.
        when (kind) {
            1 -> (owner as MoreItem).onMoreClick()
            // Pushes false into the search home state relay; the accepted value itself is ignored.
            2 -> (owner as SearchHomeViewModel.SearchHomeActions).stateRelay.accept(false)
            3 -> (owner as SearchReviewItemViewModel).run { onReviewClick(review, user) }
            7 -> (owner as RecommendedContentEntry).run { onContentClicked(recommendedContent, position) }
            else -> (owner as AuctionHistoryViewModel).run { auctionHistoryPagingUseCase.request(GameUseCase.GameParam(gameId), false) }
        }
    }
}
