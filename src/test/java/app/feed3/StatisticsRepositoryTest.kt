/*
 * Tests how displayed stories and feeds are kept and handed out. The first test uses the app's
 * component: it inserts rows through the displayed-feed DAO and reads them through
 * tagRepositoryProvider, expecting each id once with its last type and an empty second read. The
 * second test builds StatisticsRepositoryImpl by hand on its own in-memory AppDatabase with a
 * `fake` ViewCountApi. It checks that buffered reads stay empty until the buffer size is reached,
 * and that sending posts one request each and clears what was stored.
 */
package app.feed3

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.ViewCountApi
import app.di.AppComponent
import app.model7.DisplayedFeedDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.data.api.apis.model.DisplayedFeedRequest
import show.grip.data.api.apis.model.DisplayedFeedRequestItem
import show.grip.data.api.apis.model.StoryViewCountRequest
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.DisplayedFeedEntity
import testing.fake

/** The statistics repository's displayed stories and feeds on the app database (Room in memory); the view-count service is a fake. */
@RunWith(RobolectricTestRunner::class)
class StatisticsRepositoryTest {

    private val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent

    @Test
    fun aFeedTheFollowingListRecordsIsTakenOutOnceWithItsLatestType() = runBlocking {
        // as RallaVexListViewModel records a shown feed, on the root's displayed-feed DAO
        root.displayedFeedDaoProvider.get().insertFeeds(DisplayedFeedEntity("f1", "LIVE"))
        // Inserting f1 again with "VOD" replaces the earlier "LIVE" row, so f1 is read back once,
        // as VOD.
        root.displayedFeedDaoProvider.get().insertFeeds(DisplayedFeedEntity("f1", "VOD"), DisplayedFeedEntity("f2", "REVIEW"))
        val repository = root.tagRepositoryProvider.get()

        // The result is sorted because the read order is not part of the expectation. The result
        // type is nullable, hence ?.
        assertEquals(listOf(DisplayedFeedDomain("f1", "VOD"), DisplayedFeedDomain("f2", "REVIEW")), repository.getDisplayedFeeds()?.sortedBy { it.id })
        // The second read is empty, which shows that reading takes the rows out.
        assertEquals(emptyList<DisplayedFeedDomain>(), repository.getDisplayedFeeds())
    }

    @Test
    fun storiesAndFeedsComeOutOnlyOnceTheBufferIsFullAndAreSentAsViewCounts() = runBlocking {
        // This is a separate in-memory database, not the app's one, and it is closed at the end of
        // the test.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val sent = mutableListOf<Any?>()
        // Each call records its first argument in order, so `sent` shows which requests went out
        // and in what sequence.
        val viewCounts = fake<ViewCountApi>(
            "increaseStoryViews" to { args -> sent += args[0] },
            "increaseFeedViews" to { args -> sent += args[0] },
        )
        val repository = StatisticsRepositoryImpl(fake(), viewCounts, database.bannerDao(), database.storyDao())

        // The ids passed here are recorded as displayed stories. With only s1 recorded, a buffer
        // of 2 still yields an empty list.
        repository.removeShares(listOf("s1"))
        assertEquals(emptyList<String>(), repository.getDisplayedStoriesWithBuffer(2).first())
        // s1 is passed again with s2, but it is counted once. The two distinct stories fill the
        // buffer of 2 and are expected to be sent as s1, s2.
        repository.removeShares(listOf("s2", "s1"))
        val stories = repository.getDisplayedStoriesWithBuffer(2).first()
        // One feed is below the buffer of 2, so the buffered read is empty.
        repository.saveShare(DisplayedFeedDomain("f1", "LIVE"))
        assertEquals(emptyList<DisplayedFeedDomain>(), repository.getDisplayedFeedsWithBuffer(2).first())
        repository.saveShare(DisplayedFeedDomain("f2", "VOD"))
        val feeds = repository.getDisplayedFeedsWithBuffer(2).first()
        // After both sends, the stored stories and feeds read as empty.
        repository.sendStoryStatistics(stories)
        repository.sendFeedStatistics(feeds)

        assertEquals(emptyList<String>(), repository.getDisplayedStories())
        assertEquals(emptyList<DisplayedFeedDomain>(), repository.getDisplayedFeeds())
        // The story request comes before the feed request because sendStoryStatistics is called
        // first.
        assertEquals(
            listOf(
                StoryViewCountRequest(listOf("s1", "s2")),
                DisplayedFeedRequest(listOf(DisplayedFeedRequestItem("f1", "LIVE"), DisplayedFeedRequestItem("f2", "VOD"))),
            ),
            sent,
        )
        database.close()
    }
}
