package app.usecase

import api.contentqna.ContentApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import javax.inject.Inject
import show.grip.data.api.responses.ContentEntryResponse

/**
 * The signed-in user's content watch history, as the history content list pages it by the
 * server's cursor: refresh() starts over at cursor 0, loadMore() appends the page after the last
 * until the server says there is no more. The list streams with whether a load is running.
 */
class ContentStreamUseCase @Inject constructor(private val repository: ContentApi) {

    data class State(val items: List<ContentEntryResponse>, val isLoading: Boolean) {
        /** Nothing loaded and nothing loading. */
        val isEmpty: Boolean
            get() = items.isEmpty() && !isLoading
    }

    private val state = BehaviorProcessor.createDefault(State(emptyList(), false))
    private var cursor = 0L
    private var more = true

    fun observeWithLoading(param: Unit): Flowable<State> = state

    fun refresh(): Completable = load(true)

    fun loadMore(): Completable = load(false)

    private fun load(refresh: Boolean): Completable = Completable.defer {
        if (!refresh && !more) {
            Completable.complete()
        } else {
            repository.getContentHistory(if (refresh) 0L else cursor)
                .doOnSubscribe { state.onNext(state.value!!.copy(isLoading = true)) }
                .doOnSuccess { page ->
                    cursor = page.cursor
                    more = page.more
                    state.onNext(State(if (refresh) page.list else state.value!!.items + page.list, false))
                }
                .doOnError { state.onNext(state.value!!.copy(isLoading = false)) }
                .ignoreElement()
        }
    }
}
