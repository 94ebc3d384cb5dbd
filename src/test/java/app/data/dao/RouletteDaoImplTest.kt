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
import show.grip.data.database.entities.RouletteTicketTuple

/** A live's roulette row, upserted and read on an in-memory app database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouletteDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), InMemoryDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun upsertRemainDurationStoresTheDurationInANewRow() {
        // the row's live is not under test here, so its foreign key is not enforced
        db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
        db.rouletteTicketDao().upsertRemainDuration(RouletteTicketTuple("e1", "l1", 3, 1, 90000L))

        db.query("SELECT remainDuration FROM RouletteEntity WHERE eventId = 'e1' AND liveId = 'l1'", null).use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals(90000L, cursor.getLong(0))
        }
    }
}
