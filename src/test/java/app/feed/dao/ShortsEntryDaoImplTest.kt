/*
 * Writes shorts entries with raw SQL into an in-memory feed database and observes one of them
 * through the DAO's flow. The flow is collected on the IO dispatcher into an unlimited channel.
 * The test receives the first emission, runs a one-argument query for another user, and then
 * writes a new entry. It checks that the flow's next emission is again the shorts it was opened
 * for. The database is closed after each test.
 */
package app.feed.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import co.dalleno.feed.data.source.local.database.FeedDatabase
import co.dalleno.feed.data.source.local.model.view.ShortsEntryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Shorts entries read back from an in-memory feed database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShortsEntryDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), FeedDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Each entry needs three rows sharing one entryId: the Entry row, the shorts row and the user
     * row. They are written in one transaction so they land together.
     */
    private fun addShorts(entryId: Long, shortsId: String, userId: String) = db.runInTransaction {
        val sql = db.openHelper.writableDatabase
        // entryFeedId is built from the id, for example 'f1' for entry 1.
        sql.execSQL("INSERT INTO Entry (entryListId, entryFeedId, entryId) VALUES (1, 'f$entryId', $entryId)")
        sql.execSQL("INSERT INTO ShortsEntryEntity (shortsEntryEntryId, shortsId, description, playbackUrl, coverUrl, createdAt, viewCount) VALUES ($entryId, '$shortsId', '', '', '', 0, 0)")
        sql.execSQL("INSERT INTO UserEntryEntity (userEntryEntryId, userId, userName, isLive, isNewbie, followerCount, isMonthlySeller, introduceText, isFollowed) VALUES ($entryId, '$userId', 'User', 0, 0, 0, 0, '', 0)")
    }

    @Test
    fun anObservedShortsIsReadAgainByItsOwnIdAfterAnotherQueryAndAWrite() = runBlocking {
        addShorts(1, "sh1", "u1")
        addShorts(2, "sh2", "u2")
        // The DAO the database returns is cast to the shorts implementation under test.
        val dao = db.getUserDao() as ShortsEntryDaoImpl
        val seen = Channel<ShortsEntryView?>(Channel.UNLIMITED)
        // With an unlimited channel, send never suspends, so the collector keeps pace with every
        // emission.
        val job = launch(Dispatchers.IO) { dao.observeShortsEntries("sh1").collect { seen.send(it) } }
        // The first emission of the flow opened for "sh1" must be that shorts. The timeout fails
        // the test instead of letting it hang.
        assertEquals("sh1", withTimeout(5000) { seen.receive() }?.shortsEntryEntity?.shortsId)
        // Another one-argument query runs in between, then a write makes the flow read again.
        dao.loadShortsEntries("u2")
        // This insert touches the observed tables, so the flow runs its query again.
        addShorts(3, "sh3", "u3")
        // The re-read still returns "sh1", showing the flow kept its own argument after the "u2"
        // query.
        assertEquals("sh1", withTimeout(5000) { seen.receive() }?.shortsEntryEntity?.shortsId)
        // runBlocking waits for its child jobs, so without this cancel the endless collect would
        // keep the test from ending.
        job.cancel()
    }
}
