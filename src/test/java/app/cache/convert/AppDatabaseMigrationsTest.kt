package app.cache.convert

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The migrations of the banner/search/story/feed database, run on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseMigrationsTest {
    private lateinit var helper: SupportSQLiteOpenHelper
    private lateinit var db: SupportSQLiteDatabase

    @Before
    fun open() {
        // A null name gives an in-memory database, and the callback creates nothing, so each test
        // starts with no tables.
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        helper = FrameworkSQLiteOpenHelperFactory().create(config)
        // Reading writableDatabase opens the database here, before any test body runs.
        db = helper.writableDatabase
    }

    @After
    fun close() = helper.close()

    /**
     * Returns the column names in declaration order; a missing table yields an empty list, which
     * the rename test relies on.
     */
    private fun columns(table: String): List<String> =
        db.query("PRAGMA table_info(`$table`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }

    /**
     * CONFLICT_ABORT makes a key collision throw SQLiteConstraintException instead of ignoring or
     * replacing the row.
     */
    private fun insertSearch(query: String, userId: String) = db.insert(
        "RecentSearchQueryEntity", SQLiteDatabase.CONFLICT_ABORT,
        ContentValues().apply { put("query", query); put("lastUpdated", 2L); put("userId", userId) },
    )

    @Test
    fun recentSearchRebuildKeepsRowsAndKeysThemByQueryAndUser() {
        RecentSearchQueryEntityMigration(1, 2).migrate(db)
        // The row is inserted without searchType, userId or pageUrl, so it shows what the later
        // migrations give existing rows.
        db.execSQL("INSERT INTO RecentSearchQueryEntity(query, lastUpdated) VALUES('shoes', 100)")

        RecentSearchQueryRebuildMigration(2, 3).migrate(db)
        RecentSearchPageUrlMigration(3, 4).migrate(db)

        // the column order is the one of the entity's CREATE statement in AppDatabase_Impl
        assertEquals(
            listOf("query", "lastUpdated", "searchType", "profileUrl", "userId", "pageUrl"),
            columns("RecentSearchQueryEntity"),
        )
        db.query("SELECT lastUpdated, searchType, userId, pageUrl FROM RecentSearchQueryEntity WHERE query = 'shoes'").use { c ->
            c.moveToFirst()
            // The existing row keeps lastUpdated 100, gets searchType 0 and an empty userId, and
            // its pageUrl stays NULL.
            assertEquals(100L, c.getLong(0))
            assertEquals(0, c.getInt(1))
            assertEquals("", c.getString(2))
            assertNull(c.getString(3))
        }
        // the same query may be stored once per user, a second row for the same pair collides
        insertSearch("shoes", "u1")
        // The rebuilt table is keyed by query plus userId, so a second ('shoes', 'u1') row aborts.
        assertThrows(SQLiteConstraintException::class.java) { insertSearch("shoes", "u1") }
        // The aborted insert leaves no row behind: u1 still has exactly one.
        assertEquals(1L, db.query("SELECT COUNT(*) FROM RecentSearchQueryEntity WHERE userId = 'u1'").use { it.moveToFirst(); it.getLong(0) })
    }

    @Test
    fun bannerSeenTimeRenameCarriesTheRowsOver() {
        // The old table is created by hand because this test starts at version 5.
        db.execSQL("CREATE TABLE TextBannerSeenTimeEntity(bannerId TEXT NOT NULL, lastSeenTimeMillis INTEGER NOT NULL, PRIMARY KEY(bannerId))")
        db.execSQL("INSERT INTO TextBannerSeenTimeEntity VALUES('b1', 42)")

        BandBannerSeenTimeRenameMigration(5, 6).migrate(db)

        // The renamed table keeps both columns, in their order.
        assertEquals(listOf("bannerId", "lastSeenTimeMillis"), columns("BandBannerSeenTimeEntity"))
        assertEquals(42L, db.query("SELECT lastSeenTimeMillis FROM BandBannerSeenTimeEntity WHERE bannerId = 'b1'").use { it.moveToFirst(); it.getLong(0) })
        // The old table no longer exists after the rename.
        assertEquals(emptyList<String>(), columns("TextBannerSeenTimeEntity"))
    }

    @Test
    fun addedTablesAreKeyedByTheirIdAndMayRunTwice() {
        // Each migration runs twice; the second run must not fail on tables that already exist.
        listOf(DisplayedFeedMigration(6, 7), DisplayedStoryMigration(7, 8), ExcludedBottomBannerMigration(4, 5))
            .forEach { it.migrate(db); it.migrate(db) }

        // Each added table has exactly the listed columns.
        assertEquals(listOf("id", "feedType"), columns("DisplayedFeedEntity"))
        assertEquals(listOf("storyId"), columns("DisplayedStoryEntity"))
        assertEquals(listOf("bannerId"), columns("ExcludedBottomBannerEntity"))
        // id alone is the key: the same feed id with another feedType collides
        db.execSQL("INSERT INTO DisplayedFeedEntity VALUES('f1', 'LIVE')")
        assertThrows(SQLiteConstraintException::class.java) {
            db.execSQL("INSERT INTO DisplayedFeedEntity VALUES('f1', 'VOD')")
        }
    }
}
