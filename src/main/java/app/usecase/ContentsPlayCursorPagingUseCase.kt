package app.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.domain.model.ContentKeyWithCover

/**
 * The contents of a play screen's list, paged by the server's cursor: a new fetch starts over at
 * cursor 0, a later one appends the page after the last, until the server says there is no more.
 * Nothing is emitted before the first page arrives, so the screen keeps its opened content until then.
 */
abstract class ContentsPlayCursorPagingUseCase : LoadMoreUseCase<Unit, ContentKeyWithCover>() {
    private val contents = BehaviorProcessor.create<List<ContentKeyWithCover>>()
    private var cursor = 0L
    private var more = true

    /** One page of the screen's list from [cursor]. */
    protected abstract fun loadPage(cursor: Long): Single<MoreListResponse<ContentEntryResponse>>

    override fun observe(param: Unit): Flowable<List<ContentKeyWithCover>> = contents

    override fun fetch(param: Unit, isNew: Boolean): Completable = Completable.defer {
        if (!isNew && !more) {
            Completable.complete()
        } else {
            loadPage(if (isNew) 0L else cursor).doOnSuccess { page ->
                cursor = page.cursor
                more = page.more
                val loaded = page.list.map { ContentKeyWithCover(it.contentId, it.contentType, it.coverUrl) }
                contents.onNext(if (isNew) loaded else contents.value.orEmpty() + loaded)
            }.ignoreElement()
        }
    }
}
