/*
 * Builds `GalnoToRepositoryImpl` by hand over API fakes, an in-memory Room database per test and a
 * Firebase-backed live data source. The first test sends two chat messages and checks that only
 * the one the server refuses comes back on `messageSubject`. The other two store a live cast and
 * read it back, then end it through `GalnoToUseCase4`. That last test checks the single server
 * call and that the stored row is gone.
 */
package app.feed3

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.contentqna.LiveBroadcastApi
import api.contentqna.LiveMessageApi
import app.cache.convert.TransactionRunner
import app.mapper.GalnoToMapper
import app.mapper.LimitQuantityMapper
import app.mapper.LocationMapper
import app.mapper.MessageFirestoreEntityMapper
import app.mapper.UserMapper
import app.mapper2.GalnoToEntityMapper
import app.mapper2.LocationFirestoreMapper
import app.mapper2.LocationResponseMapper
import app.model7.ChatMessage
import app.prefs2.PrompterModePrefs
import app.prefs2.TorvaDexPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.usecase.GalnoToUseCase4
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.api.responses.SentMessageResponse
import show.grip.data.api.responses.UserResponse
import show.grip.data.database.InMemoryDatabase
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import ui.rx.LiveFirestoreDataSource

/**
 * The streamer's chat messages: one the server refuses with code 406 is handed back, an accepted one is not.
 * A created live cast is stored with its owner, so the stored live cast row shows it; an ended one is deleted on the
 * server and in the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalnoToRepositoryImplTest {

    /**
     * Each test passes its own app name, because `FirebaseApp.initializeApp` throws if a name is
     * already initialized in the process.
     */
    private fun firestore(context: Context, name: String): LiveFirestoreDataSource {
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        return LiveFirestoreDataSource(FirebaseApp.initializeApp(context, options, name))
    }

    /**
     * The one data source is given to the selector twice, so whichever one the repository selects
     * is the same instance.
     */
    private fun repository(messages: LiveMessageApi, liveApi: LiveBroadcastApi, database: InMemoryDatabase, source: LiveFirestoreDataSource): GalnoToRepositoryImpl {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return GalnoToRepositoryImpl(
            messages, liveApi, database.galnoToDao(), GalnoToMapper(UserMapper(), LocationMapper()),
            LiveFirestoreDataSourceSelector(source, source), MessageFirestoreEntityMapper(), TorvaDexPrefs(context),
            database.userDao(), GalnoToEntityMapper(LocationResponseMapper()), LocationFirestoreMapper(), PrompterModePrefs(context),
            TransactionRunner(database), LimitQuantityMapper(),
        )
    }

    @Test
    fun aMessageRefusedWith406IsHandedBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val source = firestore(context, "galnoto")
        val sent = mutableListOf<MessageRequestBody>()
        // Every request body is recorded. A message whose text is "refused" gets code 406 back;
        // any other gets code 0.
        val messages = object : LiveMessageApi {
            override fun sendMessage(liveId: String, body: MessageRequestBody): Single<SentMessageResponse> {
                sent += body
                return Single.just(SentMessageResponse(code = if (body.message == "refused") 406 else 0))
            }
        }
        // Any call on the live broadcast API throws, so sending chat messages must not touch it.
        val noLiveApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveBroadcastApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as LiveBroadcastApi
        val database = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).allowMainThreadQueries().build()
        val repository = repository(messages, noLiveApi, database, source)
        // The test subscribes before sending, so a message handed back during a send is captured.
        val handedBack = repository.messageSubject.test()
        // Only the text varies; the second string field is derived from it. The enum fields take
        // each type's first constant.
        fun message(text: String) = ChatMessage(
            null, text, null, null, "h-$text", 0L, IconType.values()[0], null, null, MessageType.values()[0], null, null, null, false, null, null,
        )
        val accepted = message("accepted")
        val refused = message("refused")

        // Messages are sent in order, and each call waits for completion before the next starts.
        repository.updateLiveDetail("live1", accepted).blockingAwait()
        repository.updateLiveDetail("live1", refused).blockingAwait()

        // Both messages reach the server in order, but only the refused one is expected on the
        // subject.
        assertEquals(listOf("accepted", "refused"), sent.map { it.message })
        handedBack.assertValues(refused)
        database.close()
    }

    @Test
    fun aCreatedLiveCastIsStoredWithItsOwner() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val source = firestore(context, "galnoto-created")
        // One proxy implements both APIs and throws on any call, so storing a live cast and
        // reading it back must stay local.
        val noApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveBroadcastApi::class.java, LiveMessageApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        }
        val database = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).allowMainThreadQueries().build()
        val repository = repository(noApi as LiveMessageApi, noApi as LiveBroadcastApi, database, source)

        // `saveToDb` writes the response straight into the store; the owner is saved with it.
        repository.saveToDb(GalnoToResponse(liveId = "live1", title = "first live", owner = UserResponse(userId = "u1", userName = "seller")))

        // `fetchLiveStatus` reads the stored row; its first value must carry the saved title and
        // the owner's name.
        val stored = repository.fetchLiveStatus("live1").blockingFirst()
        assertEquals("first live", stored.title)
        assertEquals("seller", stored.owner.userName)
        database.close()
    }

    /** Ending the live cast (GalnoToUseCase4) deletes the live on the server, then its stored row. */
    @Test
    fun anEndedLiveCastIsDeletedOnTheServerAndInTheStore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val source = firestore(context, "galnoto-ended")
        val calls = mutableListOf<String>()
        // Each call is recorded by method name and first argument. Only `deleteLive` is answered,
        // with a completed `Completable`; any other call throws.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveBroadcastApi::class.java, LiveMessageApi::class.java)) { _, method, args ->
            calls += "${method.name} ${args?.firstOrNull()}"
            if (method.name == "deleteLive") Completable.complete() else throw UnsupportedOperationException(method.name)
        }
        val database = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).allowMainThreadQueries().build()
        val repository = repository(api as LiveMessageApi, api as LiveBroadcastApi, database, source)
        // The live cast is stored and read back first, so the later empty read shows a deletion
        // rather than a row that never existed.
        repository.saveToDb(GalnoToResponse(liveId = "live1", title = "first live", owner = UserResponse(userId = "u1", userName = "seller")))
        assertEquals("first live", repository.fetchLiveStatus("live1").blockingFirst().title)

        GalnoToUseCase4(repository).execute("live1").blockingAwait()

        // Exactly one server call is expected: `deleteLive` for "live1".
        assertEquals(listOf("deleteLive live1"), calls)
        // No value may arrive within 1 second, which shows the stored row is gone.
        repository.fetchLiveStatus("live1").test().awaitDone(1, TimeUnit.SECONDS).assertNoValues()
        database.close()
    }
}
