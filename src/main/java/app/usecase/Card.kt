package app.usecase

import app.data.PagingApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class Card(
    private val cardRepository: PagingApi
) : LoadMoreUseCase<Unit, Flowable<List<Card>>, Completable>() {
    /**
     * Stream of the current card list, observed separately from page loads.
     */
    override fun observeWithLoading(param: Unit) =
        cardRepository.pagingFirst()

    /**
     * The initial flag is forwarded unchanged, letting the repository tell a first load from later
     * pages.
     */
    override fun fetchOnce(param: Unit, initial: Boolean) =
        cardRepository.observePagingState(initial)
}
