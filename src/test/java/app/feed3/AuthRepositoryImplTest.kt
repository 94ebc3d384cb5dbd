/*
 * Builds `AuthRepositoryImpl` by hand over an in-memory Room user database, Retrofit API
 * interfaces, a token datastore in a temp file and fresh in-memory stores. It then checks that
 * `LoginStatusUseCase` reports signed-in state from whatever user row is stored. Robolectric
 * supplies the application context, and the database is closed after each test.
 */
package app.feed3

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.BaseDialogBinding
import api.contentqna.MediaContent
import app.datastore.PersonalInfoStore
import app.datastore.StringStore
import app.datastore.VelroToHolder
import app.usecase.LoginStatusUseCase
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.database.UserDatabase
import co.dalleno.user.data.local.source.model.MyUserEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import token.datastore.TokenDataStoreImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryImplTest {
    /**
     * Main-thread queries are allowed because the DAO writes below run through `runBlocking` on
     * the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UserDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Retrofit here only has to produce the two API interfaces the constructor takes, so the base
     * URL is a bare localhost.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
    private val repository = AuthRepositoryImpl(
        retrofit.create(BaseDialogBinding::class.java),
        db.userDao(),
        TokenDataStoreImpl(PreferenceDataStoreFactory.create { File.createTempFile("token", ".preferences_pb") }),
        retrofit.create(MediaContent::class.java),
        PersonalInfoStore(),
        StringStore(),
        VelroToHolder(),
    )

    @After
    fun close() = db.close()

    @Test
    fun loginStatusFollowsTheStoredUserAndAnEmptyIdIsSignedOut() {
        // The test subscribes before anything is saved, so the first value reflects an empty user
        // table.
        val status = LoginStatusUseCase(repository).execute(Unit).test()
        // Each `awaitCount` waits for the previous write's emission before the next write, so
        // every state change shows up as its own value.
        status.awaitCount(1)
        runBlocking { db.userDao().saveEntity(user("u1")) }
        status.awaitCount(2)
        // A row whose id is empty must count as signed out, which makes the third value `false`
        // again.
        runBlocking { db.userDao().saveEntity(user("")) }
        status.awaitCount(3)
        // The expected sequence is: no user gives `false`, "u1" gives `true`, and the empty id
        // gives `false`.
        status.assertValues(false, true, false)
    }

    /**
     * Only `userId` varies between saved users; every other field is fixed so it cannot influence
     * the status.
     */
    private fun user(id: String) = MyUserEntity(
        userId = id,
        tag = null,
        name = "grip",
        type = UserType.CONSUMER,
        profileUrl = null,
        isActivated = true,
        birthYear = 1990,
        gender = Gender.FEMALE,
        isSmsAuthorized = false,
        apiLevel = null,
    )
}
