/*
 * Takes ReviewRepositoryImpl from the generated component and works on its in-memory database
 * through the repository's own DAOs, with each Room call run via onIo. One test checks that
 * blocking a user drops that user's cached review list and the entries under it. The other tests
 * check that stored reviews are read back in order and that review filters are looked up by list
 * index.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.data.ContentMetaApi
import app.data.dao.EntryListDaoImpl
import app.di.AppComponent
import app.model7.UserReviewEntry
import app.usecase.BlockAndReviewUseCase
import app.usecase.ReviewByIndex
import app.usecase.ReviewListUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.data.cache.entity.ReviewFilterCacheEntity
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.database.entities.ReviewEntryEntity
import show.grip.data.database.entities.ReviewFeedEntryEntity
import show.grip.domain.model.ReviewFilter
import testing.fake

/** The root's review repository (`reviewRepositoryProvider`) on the in-memory database; the block service is a fake. */
@RunWith(RobolectricTestRunner::class)
class ReviewRepositoryTest {

    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).reviewRepositoryProvider.get() as ReviewRepositoryImpl

    /** Room refuses the main thread, which is the test's. */
    private fun <T : Any> onIo(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * The list id under which a user's reviews are stored.
     */
    private fun reviewsOf(userId: String) = repository.entryListIdGenerator.reviewUserId(userId)

    @Test
    fun blockingAUserDropsOnlyThatUsersCachedReviewList() {
        // Inserts two entries in u1's list, one in u2's, and one entry whose parent is the first
        // u1 entry. The block returns that first entry's id.
        val review = onIo {
            repository.entryDao.insertEntry(Entry(reviewsOf("u1"))).also {
                repository.entryDao.insertEntry(Entry(reviewsOf("u1")))
                repository.entryDao.insertEntry(Entry(reviewsOf("u2")))
                repository.entryDao.insertEntry(Entry(it))
            }
        }
        // The block call must be for u1, and it completes at once.
        val block = fake<ContentMetaApi>("observeContentMeta" to { args -> assertEquals("u1", args[0]); Completable.complete() })

        BlockAndReviewUseCase(block, repository).execute("u1").blockingAwait(5, TimeUnit.SECONDS)

        // u1's list and the entry under its first review are emptied, while u2's single entry
        // stays.
        assertEquals(listOf(0, 0, 1), onIo {
            listOf(repository.entryDao.findEntriesByParent(reviewsOf("u1")).size,
                repository.entryDao.findEntriesByParent(review).size,
                repository.entryDao.findEntriesByParent(reviewsOf("u2")).size)
        })
    }

    @Test
    fun aUsersStoredReviewListIsReadBack() {
        // The underlying database is reached through the DAO to get the review feed and review
        // entry DAOs.
        val database = (repository.entryDao as EntryListDaoImpl).database as InMemoryDatabase
        onIo {
            // The list row for u1's reviews; the reviews below are read under it.
            repository.moreListDao.insert(MoreListEntity(reviewsOf("u1"), 0, false, 0, null))
            for ((seq, title) in listOf(7L to "Good", 9L to "Fine")) {
                val entryId = repository.entryDao.insertEntry(Entry(reviewsOf("u1")))
                database.reviewFeedDao().insert(ReviewFeedEntryEntity(entryId, title, "sub", null))
                // Each entry needs both a feed row (title) and a review row (seq) to be read as a
                // review.
                database.reviewEntryDao2().insertReviewEntry(ReviewEntryEntity(entryId, seq, 4f, null, null, title, emptyList(), false, 0, 0, emptyList()))
            }
        }

        // Expected in insertion order: Good with 7, then Fine with 9.
        ReviewListUseCase(repository).execute("u1").map { reviews -> (reviews as List<*>).map { (it as UserReviewEntry).title to it.review.reviewSeq } }
            .test().awaitCount(1).assertValuesOnly(listOf("Good" to 7L, "Fine" to 9L))
    }

    @Test
    fun reviewFiltersAreReadForTheirList() {
        // Filters are cached for index 3 only.
        repository.reviewCacheDao.reviewFilterSubject.onNext(mapOf(3 to listOf(ReviewFilterCacheEntity("Photo", 2))))

        ReviewByIndex(repository).execute(3).test().awaitCount(1).assertValuesOnly(listOf(ReviewFilter("Photo", 2)))
        // An index with no cached filters emits an empty list rather than nothing.
        ReviewByIndex(repository).execute(4).test().awaitCount(1).assertValuesOnly(emptyList<ReviewFilter>())
    }
}
