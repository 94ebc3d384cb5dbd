/*
 * Each invoke builds a fresh Completable from loadMore.fetchOnce using the input and flag captured
 * at construction. It attaches one hook that runs on subscription and another that runs when the
 * Completable completes, errors or is disposed.
 */
package app.usecase

import app.feed3.PredicateFunctionAdapter
import app.mapping.SwitchingCallback
import io.reactivex.rxjava3.core.Completable

class FetchOnceAction internal constructor(val loadMore: LoadMoreUseCase, val input: Any, val flag: Boolean) :
    Function1<Boolean, Completable> {

    override fun invoke(t: Boolean): Completable {
        return loadMore.fetchOnce(input, flag)
            .doOnSubscribe(PredicateFunctionAdapter(20, SwitchingCallback(loadMore, 29)))
            .doFinally(InteractionViewBinding(loadMore, 0))
    }
}
