/*
 * Runs MyUserManager against an in-memory Room UserDatabase under Robolectric, with its DAO,
 * UserUpdater and MyUserObserver wired by hand. It checks that getMyUser starts empty and that
 * saving twice under one id leaves only the second version. After the saves, both the full entity
 * and the stored id must reflect the last save.
 */
package app.user3

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.database.UserDatabase
import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.MyUserObserver
import usecase.UserUpdater

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyUserManagerTest {
    /**
     * allowMainThreadQueries lets the runBlocking body call the DAO on the test thread. JUnit
     * builds a new instance, and so a new database, for each test, and the After method closes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UserDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val manager = MyUserManager().apply {
        userDataSource = db.userDao()
        updateMyUser = UserUpdater(db.userDao())
        observeMyUser = MyUserObserver(db.userDao())
    }

    @After
    fun close() = db.close()

    @Test
    fun saveMyUserReplacesTheStoredUser() = runBlocking {
        assertEquals(null, manager.getMyUser().first())

        manager.saveMyUser(user("u1", "guest", UserType.GUEST))
        // the same id again: the insert is OR ABORT, so this only works because the old row is deleted first
        manager.saveMyUser(user("u1", "grip", UserType.CONSUMER))

        val stored = manager.getMyUser().first()
        assertEquals(user("u1", "grip", UserType.CONSUMER), stored)
        assertEquals(true, stored!!.type.isLoggedIn)
        // The id stream must name the same single row the entity read returned.
        assertEquals("u1", db.userDao().observeMyUserId().first())
    }

    private fun user(id: String, name: String, type: UserType) = MyUserEntity(
        userId = id,
        tag = null,
        name = name,
        type = type,
        profileUrl = "https://img/$id",
        isActivated = true,
        birthYear = 1990,
        gender = Gender.FEMALE,
        isSmsAuthorized = false,
        apiLevel = null,
    )
}
