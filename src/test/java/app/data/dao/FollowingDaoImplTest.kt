/*
 * Deletes one of two cached following rows through the DAO on a fresh in-memory Room database and
 * checks that only the other row is left. The result is read back with a raw query on the table,
 * so the check does not rely on any of the DAO's own read methods.
 */
package app.data.dao

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.FollowingEntity

/** The cached list of followed users, written and read on an in-memory app database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowingDaoImplTest {
    /**
     * Main-thread queries are allowed, so the DAO calls run directly on the test thread without a
     * background executor.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), InMemoryDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun deleteFollowingsRemovesTheGivenRows() {
        val dao = db.followingDao()
        dao.updateFollowing(FollowingEntity("u1", true))
        dao.updateFollowing(FollowingEntity("u2", false))

        // The entity passed to the delete is equal to the first row written, and after it only
        // "u2" may remain.
        dao.deleteFollowings(FollowingEntity("u1", true))

        // A count of 1 followed by the id "u2" shows that exactly the given row went and the other
        // stayed.
        db.query("SELECT followingUserId FROM FollowingEntity", null).use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals("u2", cursor.getString(0))
        }
    }
}
