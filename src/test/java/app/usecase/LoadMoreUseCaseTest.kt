/*
 * Pins down how LoadMoreUseCase gates fetchOnce. A fetch waits until trigger emits true, is
 * skipped when loading is already set, and is also released by subscribing to observeWithLoading.
 * CountingLoadMore counts how often a fetch body actually runs.
 */
package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test

class LoadMoreUseCaseTest {

    private class CountingLoadMore : LoadMoreUseCase<Unit, String>() {
        var fetches = 0
        override fun observe(param: Unit): Flowable<List<String>> = Flowable.just(listOf("a"))
        /**
         * fromAction runs only on subscription, so fetches counts subscribed fetches, not mere
         * calls to fetch.
         */
        override fun fetch(param: Unit, isNew: Boolean): Completable = Completable.fromAction { fetches++ }
    }

    @Test
    fun aFetchWhileLoadingCompletesWithoutFetching() {
        val useCase = CountingLoadMore()
        useCase.loading = true
        useCase.trigger.onNext(true)
        useCase.fetchOnce(Unit, true).test().assertComplete()
        assertEquals(0, useCase.fetches)
    }

    @Test
    fun aFetchWaitsForTheTrigger() {
        val useCase = CountingLoadMore()
        val observer = useCase.fetchOnce(Unit, false).test()
        assertEquals(0, useCase.fetches)
        observer.assertNotComplete()
        useCase.trigger.onNext(true)
        observer.assertComplete()
        assertEquals(1, useCase.fetches)
    }

    @Test
    fun observingTheListLetsAWaitingFetchThrough() {
        val useCase = CountingLoadMore()
        val observer = useCase.fetchOnce(Unit, false).test()
        // Subscribing here, with no trigger emission, must release the pending fetch.
        useCase.observeWithLoading(Unit).test()
        observer.assertComplete()
        assertEquals(1, useCase.fetches)
    }
}
