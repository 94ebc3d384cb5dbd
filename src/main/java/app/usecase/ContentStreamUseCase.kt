package app.usecase

import app.data.SubscriptionApi
import app.model7.ContentAndUserEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * The signed-in user's content watch history, as the history content list pages it: loading and
 * reading both go to the content repository's stored history list, so a page loaded or an entry
 * deleted there shows up in the observed list. refresh() starts over, loadMore() appends the next
 * page. The list streams with whether a load is running.
 */
class ContentStreamUseCase(
    private val contentRepository: SubscriptionApi
) {

    data class State(val items: List<ContentAndUserEntry>, val isLoading: Boolean) {
        /** Nothing loaded and nothing loading. */
        val isEmpty: Boolean
            get() = items.isEmpty() && !isLoading
    }

    private val loading = BehaviorProcessor.createDefault(false)

    // The stored list is read again after each load; until a page has been stored it is empty.
    @Suppress("UNCHECKED_CAST")
    private val state: Flowable<State> = Flowable.combineLatest(
        loading.filter { !it }.switchMap {
            Flowable.defer { contentRepository.subscriptionRepository() }
                .map { it as List<ContentAndUserEntry> }
                .onErrorReturnItem(emptyList())
        },
        loading,
        ::State
    ).replay(1).refCount()

    fun observeWithLoading(param: Unit): Flowable<State> = state

    fun refresh(): Completable = load(true)

    fun loadMore(): Completable = load(false)

    private fun load(reload: Boolean): Completable =
        contentRepository.fetchSubscriptionAvailability(reload)
            .doOnSubscribe { loading.onNext(true) }
            .doFinally { loading.onNext(false) }
}
