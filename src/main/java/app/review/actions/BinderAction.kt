/*
 * One object can act as three callback types. Each entry point casts target and action to the
 * types it needs, so the caller has to pair them with the interface it will be called through. Any
 * other pairing throws ClassCastException when the call is made.
 */
package app.review.actions

import Py.g_2
import app.actionlambdas.ReceiverAction
import app.completion.IndexedAction
import app.errorlambdas.ReceiverErrorHandler
import app.lambdas.ReceiverFunction
import app.analytics.PagingType
import app.rxerrors.FunctionErrorConsumer
import app.rxlambdas.FunctionConsumer
import app.usecase.ReviewPagingUseCase
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatInteractionBinder
import com.dordavel.channel.plugin.android.store.binder.Binder7
import rx.functions.Action1
import rx.functions.Action3
import rx.functions.Action7
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.SupportBotEntry
import show.grip.presentation.search.result.review.SearchReviewViewModel

// Serves as a chat binder callback, or as a consumer that reloads the review search from the first page.
class BinderAction(
    val target: Any,
    val action: Any,
) : g_2<Unit>, Action3<Channel?, SupportBotEntry?, Long?>, Action1<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun call(o: Any?) {
        // Forwards the single value to Binder7.d together with the target binder and the
        // seven-argument action.
        Binder7.d(
            target as Binder7<*, *, *, *, *, *, *>,
            action as Action7<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
            o
        )
    }

    override fun call(entry: Channel?, settings: SupportBotEntry?, messageTypes: Long?) {
        // Forwards all three values, nulls included, to ChatInteractionBinder.a along with the
        // target and action.
        ChatInteractionBinder.a(target as ChatInteractionBinder, action as Action1<*>, entry, settings, messageTypes)
    }

    /**
     * The Unit argument is ignored, and each call starts a new refresh request for
     * viewModel.query.
     */
    override fun accept(it: Unit) {
        val viewModel = target as SearchReviewViewModel
        // PagingType.REFRESH is paired with the query as it stands when accept runs.
        val observable = viewModel.loadReviewSearch.page(ReviewPagingUseCase.Param(viewModel.query, PagingType.REFRESH))
        // The same listener instance is passed to the FunctionConsumer, to ReviewRefreshFunction
        // and to ReceiverAction below.
        val listener = action as SearchReviewViewModel.RefreshListener
        val peeked = Uy.s_2(
            observable,
            FunctionConsumer(11, ReceiverFunction(listener, 14)),
            Ry.a_2.d,
            Ry.a_2.c,
            Ry.a_2.c,
            Ry.a_2.c
        )
        val completable: Jy.b_2 = Uy.e_2(peeked, ReviewRefreshFunction(listener, 0)).i(ReceiverAction(listener, 1))
        // Errors go through ReceiverErrorHandler bound to the view model, and the observer is
        // handed to viewModel.disposables after subscribing.
        val observer = Ty.i_2(FunctionErrorConsumer(11, ReceiverErrorHandler(viewModel, 13)), IndexedAction(1))
        completable.a(observer)
        jz.a_2.a(observer, viewModel.disposables)
    }
}
