/*
 * Drives FollowContentsPlayPagingUseCase with a FeedApi fake that hands out scripted pages in
 * order and records each cursor requested. observe emits the accumulated list after each
 * successful fetch. fetch(true) restarts from cursor 0, and fetch(false) continues from the last
 * page's cursor. The tests cover paging, skipping other card types, stopping after a page whose
 * more is false, and recovering from a failed page.
 */
package app.usecase

import api.contentqna.FeedApi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.data.api.responses.CardEntryContentGridResponse
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.api.responses.CardEntryUnknownResponse
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.domain.model.ContentType

class FollowContentsPlayPagingUseCaseTest {

    /** Answers the follow feed with [pages] (a page or a failing Single) in turn and records the cursors asked for. */
    private class PagedFeed(vararg pages: Any) : FeedApi {
        /**
         * Consumed from the front. A fetch beyond the scripted pages would throw
         * IndexOutOfBoundsException.
         */
        private val pages = pages.toMutableList()
        val cursors = mutableListOf<Long>()
        override fun getFollowFeed(cursor: Long): Single<MoreListResponse<CardEntryResponse>> {
            cursors += cursor
            // A Single entry is returned as it is so that it can fail. Any other entry is wrapped
            // as a successful page.
            @Suppress("UNCHECKED_CAST")
            return when (val next = pages.removeAt(0)) {
                is Single<*> -> next as Single<MoreListResponse<CardEntryResponse>>
                else -> Single.just(next as MoreListResponse<CardEntryResponse>)
            }
        }
        override fun getGripperRecommendations(cursor: Long): Single<MoreListResponse<CardEntryResponse>> = TODO()
        override fun getReviewHome(categorySeq: Int, filterType: Int, cursor: Long): Single<MoreListResponse<CardEntryResponse>> = TODO()
    }

    /**
     * Only this card type carries content. CardEntryUnknownResponse is a different card type, used
     * to check the filtering.
     */
    private fun card(id: String) = CardEntryContentGridResponse(ContentEntryResponse(contentId = id, contentType = ContentType.VIDEO_CLIP))
    private fun page(cursor: Long, more: Boolean, vararg cards: CardEntryResponse) =
        MoreListResponse(cursor = cursor, more = more, list = cards.toList())

    @Test
    fun pagesFollowTheCursorSkipOtherCardsStopAtTheEndAndRestartOnRefresh() {
        val feed = PagedFeed(
            page(10, true, card("a"), CardEntryUnknownResponse, card("b")),
            page(20, false, card("c")),
            page(30, true, card("d")),
        )
        val useCase = FollowContentsPlayPagingUseCase(feed)
        val lists = useCase.observe(Unit).map { list -> list.map { it.contentId } }.test()
        lists.assertNoValues() // the opened content stays until the first page

        // Trace: the first refresh asks cursor 0, gets a, unknown and b, and emits [a, b]. The
        // next fetch asks 10, gets c with more false, and emits [a, b, c]. The third fetch asks
        // nothing. The final refresh asks 0 again, and d replaces the list.
        useCase.fetch(Unit, true).blockingAwait()
        useCase.fetch(Unit, false).blockingAwait()
        useCase.fetch(Unit, false).blockingAwait() // past the last page: nothing is asked
        useCase.fetch(Unit, true).blockingAwait()

        // Four fetches make only three requests; the skipped fetch leaves no cursor.
        assertEquals(listOf(0L, 10L, 0L), feed.cursors)
        lists.assertValues(listOf("a", "b"), listOf("a", "b", "c"), listOf("d"))
    }

    @Test
    fun aFailedPageKeepsTheListAndIsAskedForAgain() {
        val feed = PagedFeed(
            page(10, true, card("a")),
            Single.error<MoreListResponse<CardEntryResponse>>(IllegalStateException("offline")),
            page(20, true, card("b")),
        )
        val useCase = FollowContentsPlayPagingUseCase(feed)
        val lists = useCase.observe(Unit).map { list -> list.map { it.contentId } }.test()

        useCase.fetch(Unit, true).blockingAwait()
        // The failed page surfaces as an error from fetch and emits nothing. The cursor stays at
        // 10, so the retry asks 10 again and appends b.
        useCase.fetch(Unit, false).test().assertError(IllegalStateException::class.java)
        useCase.fetch(Unit, false).blockingAwait()

        assertEquals(listOf(0L, 10L, 10L), feed.cursors)
        lists.assertValues(listOf("a"), listOf("a", "b"))
    }
}
