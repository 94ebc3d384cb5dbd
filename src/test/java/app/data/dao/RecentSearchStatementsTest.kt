/*
 * Builds the recent-search table by running three migrations in version order on an unnamed SQLite
 * database. It then compiles the SQL of the app's insert adapter and its two delete statements
 * against that table, binding and executing them directly. The bare RoomDatabase is only there to
 * construct those statement objects. The tests show three rules: an insert replaces the row with
 * the same query and user, a keyword delete matches both query and user, and delete-all empties
 * the table.
 */
package app.data.dao

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.cache.convert.RecentSearchPageUrlMigration
import app.cache.convert.RecentSearchQueryEntityMigration
import app.cache.convert.RecentSearchQueryRebuildMigration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.database.entities.RecentSearchQueryEntity

/**
 * The recent-search writes of the app database (insert adapter, keyword delete, delete all), run
 * with their own SQL and binding on the table the migrations build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentSearchStatementsTest {
    private lateinit var helper: SupportSQLiteOpenHelper
    private lateinit var db: SupportSQLiteDatabase

    // the statements only keep the database they belong to; the SQL runs on db below
    private val room = object : RoomDatabase() {
        // An invalidation tracker is needed for the RoomDatabase to be built, but nothing here
        // observes tables through it.
        override fun createInvalidationTracker() = InvalidationTracker(this)
        override fun clearAllTables() {}
    }

    @Before
    fun open() {
        // Passing a null name gives an unnamed database that is not kept as a file, so each test
        // starts from an empty schema.
        helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // The callback is empty, so the table comes only from the migrations run after
                    // the database opens.
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                })
                .build(),
        )
        db = helper.writableDatabase
        // The migrations run in order 1→2, 2→3 and 3→4, each working on the table the previous one
        // left behind.
        RecentSearchQueryEntityMigration(1, 2).migrate(db)
        RecentSearchQueryRebuildMigration(2, 3).migrate(db)
        RecentSearchPageUrlMigration(3, 4).migrate(db)
    }

    @After
    fun close() = helper.close()

    /**
     * Compiles the adapter's own insert SQL, fills its parameters from the entity with the
     * adapter's binding, and executes it.
     */
    private fun insert(entity: RecentSearchQueryEntity) {
        val adapter = RecentSearchQueryInsertAdapter(room, 1)
        db.compileStatement(adapter.createQuery()).use { adapter.bind(it, entity); it.executeInsert() }
    }

    /**
     * Each row becomes "query|userId|lastUpdated|pageUrl", ordered by userId. A null pageUrl
     * prints as "null" through the string template.
     */
    private fun rows(): List<String> =
        db.query("SELECT query, userId, lastUpdated, pageUrl FROM RecentSearchQueryEntity ORDER BY userId").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}|${c.getString(1)}|${c.getLong(2)}|${c.getString(3)}" else null }.toList()
        }

    @Test
    fun searchingAgainReplacesTheRowOfTheSameQueryAndUser() {
        insert(RecentSearchQueryEntity("bag", 1L, 0, null, "u1", null))
        insert(RecentSearchQueryEntity("bag", 5L, 0, null, "u1", "grip://p/1"))
        // A different user keeps its own row even though the query text is the same.
        insert(RecentSearchQueryEntity("bag", 3L, 1, "http://img", "u2", null))

        assertEquals(listOf("bag|u1|5|grip://p/1", "bag|u2|3|null"), rows())
    }

    @Test
    fun keywordDeleteRemovesOnlyThatUsersRowAndDeleteAllEmptiesTheTable() {
        insert(RecentSearchQueryEntity("bag", 1L, 0, null, "u1", null))
        insert(RecentSearchQueryEntity("bag", 2L, 0, null, "u2", null))
        insert(RecentSearchQueryEntity("shoe", 3L, 0, null, "u1", null))

        // Parameter 1 is the keyword and parameter 2 is the user, so only the "bag" row of u1 is
        // deleted.
        db.compileStatement(MultiQueryStatement(room, 2).createQuery()).use {
            it.bindString(1, "bag"); it.bindString(2, "u1"); it.executeUpdateDelete()
        }
        // The "bag" row of u2 and the "shoe" row of u1 both survive; u1 sorts first.
        assertEquals(listOf("shoe|u1|3|null", "bag|u2|2|null"), rows())

        // The delete-all statement takes no parameters.
        db.compileStatement(MixedDeleteUpdateStatement(room, 1).createQuery()).use { it.executeUpdateDelete() }
        assertEquals(emptyList<String>(), rows())
    }
}
