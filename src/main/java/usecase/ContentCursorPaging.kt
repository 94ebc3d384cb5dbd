package usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse

/**
 * A content list paged by the server's cursor: load(true) starts over at cursor 0, load(false)
 * appends the page after the last until the server says there is no more. Invoking it streams
 * everything loaded so far as one [Page]; nothing is emitted before the first page.
 */
class ContentCursorPaging(
    private val loadPage: (cursor: Long) -> Single<MoreListResponse<ContentEntryResponse>>
) : (Unit) -> Flowable<ContentCursorPaging.Page> {
    data class Page(val items: List<ContentEntryResponse>)

    private val pages = BehaviorProcessor.create<Page>()
    private var cursor = 0L
    private var more = true

    override fun invoke(param: Unit): Flowable<Page> = pages

    fun load(refresh: Boolean): Completable = Completable.defer {
        if (!refresh && !more) {
            Completable.complete()
        } else {
            loadPage(if (refresh) 0L else cursor).doOnSuccess { page ->
                cursor = page.cursor
                more = page.more
                pages.onNext(Page(if (refresh) page.list else pages.value?.items.orEmpty() + page.list))
            }.ignoreElement()
        }
    }
}
