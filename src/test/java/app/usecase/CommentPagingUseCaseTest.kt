package app.usecase

import app.data.PlayStatsApi
import app.model7.BidirectionalList
import app.model7.CommentEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.domain.model.PlayType
import show.grip.domain.model.ReportType

class CommentPagingUseCaseTest {

    /** Records the posts and last-page loads; [lastPage] answers the last-page load. */
    private class RecordingRepository(private val lastPage: Single<Long>) : PlayStatsApi {
        /**
         * Entries are added in call order, and the assertions compare the whole list.
         */
        val calls = mutableListOf<String>()

        override fun createComment(id: Long, content: String, playType: PlayType): Single<Long> {
            calls += "post $id $content"
            // Returns id + 1, so the result shows which id the post was made at: posting at 10
            // gives 11.
            return Single.just(id + 1)
        }

        override fun loadFirstCommentsUp(playType: PlayType): Single<Long> {
            calls += "lastPage"
            // Handed back as given, so a failing Single stops the chain before any post.
            return lastPage
        }

        override fun loadNextComments(playType: PlayType, id: Long): Completable = TODO()
        override fun editComment(id: Long, content: String, playType: PlayType): Single<Long> = TODO()
        override fun observeComments(playType: PlayType): Flowable<BidirectionalList<CommentEntry>> = TODO()
        override fun editReply(id: Long, content: String, playType: PlayType): Single<Long> = TODO()
        override fun loadCommentsAround(playType: PlayType, id: Long): Completable = TODO()
        override fun loadFirstCommentsDown(playType: PlayType): Single<Any> = TODO()
        override fun observeCommentListInfo(playType: PlayType): Flowable<Any> = TODO()
        override fun createReply(id: Long, content: String, playType: PlayType): Single<Long> = TODO()
        override fun reportComment(playType: PlayType, id: Long, reportType: ReportType, reason: String?): Completable = TODO()
        override fun deleteComment(playType: PlayType, id: Long): Completable = TODO()
        override fun deleteReply(playType: PlayType, id: Long): Completable = TODO()
        override fun loadPreviousComments(playType: PlayType, id: Long): Completable = TODO()
    }

    private val playType = PlayType.Content.Vod("vod-1")

    @Test
    fun atTheEndOfTheListTheCommentIsPostedAfterTheLastOne() {
        val repository = RecordingRepository(Single.just(99L))
        // Param("hi", 10, 10): the two values match, so there is no last-page call. The post goes
        // at 10 and returns 11.
        val seq = CommentPagingUseCase(repository, playType)
            .execute(ContentPagingUseCase.Param("hi", 10L, 10L)).blockingGet()
        assertEquals(listOf("post 10 hi"), repository.calls)
        assertEquals(11L, seq)
    }

    @Test
    fun behindTheEndTheLastPageIsLoadedFirstAndItsLastSeqIsUsed() {
        val repository = RecordingRepository(Single.just(42L))
        // 10 and 20 differ, so lastPage runs first. Its 42 is used for the post, and 43 comes
        // back.
        val seq = CommentPagingUseCase(repository, playType)
            .execute(ContentPagingUseCase.Param("hi", 10L, 20L)).blockingGet()
        assertEquals(listOf("lastPage", "post 42 hi"), repository.calls)
        assertEquals(43L, seq)
    }

    @Test
    fun aFailedLastPageLoadPostsNothing() {
        val repository = RecordingRepository(Single.error(IllegalStateException("offline")))
        // The error from the last-page load reaches the subscriber, and createComment is never
        // called.
        CommentPagingUseCase(repository, playType)
            .execute(ContentPagingUseCase.Param("hi", 10L, 20L)).test()
            .assertError(IllegalStateException::class.java)
        assertEquals(listOf("lastPage"), repository.calls)
    }
}
