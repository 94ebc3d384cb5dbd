/*
 * Builds ReviewCommentRepository over an in-memory database, stores review comment rows directly
 * and reads them back through CommentsByLiveUseCase. The same KeyIdCache goes to the repository
 * and to the stored rows, so review 42's list id matches on both sides. store() writes the entry,
 * comment and user rows that one comment needs. The test checks that the deleted comment and
 * another review's comment are left out, and that the cursors come from the stored list row.
 */
package app.feed3

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.KeyIdCache
import app.mapper.CommentEntryViewWithRelationMapper
import app.mapper.UserEntryMapper
import app.mapper2.CommentEntryToEntity
import app.mapper2.UserEntryMapper2
import app.model7.BidirectionalList
import app.model7.CommentEntry
import app.model7.CommentType
import app.usecase.CommentsByLiveUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.UserEntryResponse
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.BidirectionalListEntity
import show.grip.data.database.entities.Entry

/** A review's stored comments are read back with the list's cursors; a deleted comment with no replies is not shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewCommentRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), InMemoryDatabase::class.java).build()
    private val ids = KeyIdCache()
    private val repository = ReviewCommentRepository(
        retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(api.contentqna.ReviewApi::class.java),
        db.bidirectionalListDao(), db.commentEntryDao2(), db.commentEntryDao(), db.replyDao(), db.userEntryDao(), db.commentEntryListInfoDao(),
        db.reviewEntryDao2(), db.reviewDetailDao(), CommentEntryViewWithRelationMapper(UserEntryMapper()),
        app.cache.convert.TransactionRunner(db), ids,
    )

    @After
    fun close() = db.close()

    /**
     * Each comment needs its own entry in the list, plus a comment row and a user row keyed by
     * that entry id.
     */
    private fun store(listId: Long, seq: Long, deleted: Boolean) {
        val entryId = db.commentEntryDao2().insertEntry(Entry(listId))
        val user = UserEntryResponse(userId = "u$seq", userName = "User $seq")
        // The empty list gives the comment no replies, and deleted is passed through as given.
        val response = CommentEntryResponse(seq, "comment $seq", 0, 0, 0, user, emptyList(), deleted, false)
        db.commentEntryDao().insertCommentEntry(CommentEntryToEntity.toEntity(entryId, CommentType.REVIEW, response))
        db.userEntryDao().insertUserEntry(UserEntryMapper2.toUserEntry(entryId, user))
    }

    @Test
    fun aReviewsCommentsAreReadWithoutDeletedOnesThatHaveNoReplies() {
        // Review 42's list id, the same one the use case computes from 42L.
        val listId = ids.reviewCommentId(42L)
        Single.fromCallable {
            // Cursors 3 and 9 are the list's min and max, and they are read back unchanged below.
            db.bidirectionalListDao().insert(BidirectionalListEntity(listId, 3L, 9L))
            store(listId, 3L, deleted = false)
            // Deleted with no replies, so it is stored but expected to be left out.
            store(listId, 5L, deleted = true)
            store(listId, 9L, deleted = false)
            // This comment belongs to review 7's list, so review 42's read must not include it.
            store(ids.reviewCommentId(7L), 11L, deleted = false)
        }.subscribeOn(Schedulers.io()).blockingGet()

        val comments: BidirectionalList<CommentEntry> = CommentsByLiveUseCase(repository, 42L).execute(Unit).blockingFirst()

        // Seqs 3, 5 and 9 are stored; 5 is dropped, leaving [3, 9] in stored order.
        assertEquals(listOf(3L, 9L), comments.list.map { it.commentSeq })
        assertEquals(3L to 9L, comments.minCursor to comments.maxCursor)
    }
}
