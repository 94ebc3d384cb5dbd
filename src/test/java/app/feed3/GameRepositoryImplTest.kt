/*
 * Drives GameRepositoryImpl through GameUseCase with a LiveGameApi that builds each bid history
 * page from the cursor it is asked for and logs every cursor. The other collaborators do nothing:
 * unused API calls return Single.never(), the user writer has no user, and Firebase gets its own
 * named app. The test runs fetches with and without a forced reload. It then compares the prices
 * observed from the cache and the cursor log.
 */
package app.feed3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.contentqna.LiveGameApi
import api.contentqna.LiveMessageApi
import app.datastore.AuctionStateStore
import app.mapper.GameStateMapper
import app.mapper.PrivateGameFirestoreMapper
import app.mapper2.AuctionBidInfoCacheMapper
import app.mapper2.MoreListCacheMapper
import app.prefs2.GamePrefs
import app.usecase.GameUseCase
import co.dalleno.user.data.local.source.model.MyUserEntity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.data.api.apis.AuctionBidInfoResponse
import show.grip.data.api.apis.CheckInitialQuizQuestionResponse
import show.grip.data.api.apis.GetQuestionForInitialQuizResponse
import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.api.responses.SentMessageResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.domain.model.Game
import ui.rx.LiveFirestoreDataSource
import userdata.UserEntityWriter

/** The auction bid history of [GameRepositoryImpl]: each page is read after the cached cursor and added to the cached bids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameRepositoryImplTest {

    @Test
    fun bidPagesFollowTheCachedCursorAndAForcedReloadStartsOver() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        // Every cursor passed to getAuctionBidHistory, in call order. Null means the request
        // starts from the beginning.
        val cursors = mutableListOf<Long?>()
        // page n (n = cursor + 1) holds one bid of price n and ends at cursor n
        val api = object : LiveGameApi {
            // Single.never() never emits, so an unexpected call here stalls instead of feeding
            // data into the result.
            override fun getRandomQuizQuestion(): Single<GetQuestionForInitialQuizResponse> = Single.never()
            override fun analyzeQuizQuestion(question: String): Single<CheckInitialQuizQuestionResponse> = Single.never()
            override fun getAuctionBidHistory(gameId: String, cursor: Long?): Single<MoreListResponse<AuctionBidInfoResponse>> {
                cursors += cursor
                // Cursor null gives page 1 and cursor 1 gives page 2. The bid's last constructor
                // argument is the page, and prices() reads it back as Game.Auction.User.value.
                val page = (cursor ?: 0L) + 1
                return Single.just(MoreListResponse(cursor = page, more = true, list = listOf(AuctionBidInfoResponse("u$page", "n$page", null, page))))
            }
        }
        val noUser = object : UserEntityWriter() {
            override fun getStateFlow(): Flow<MyUserEntity?> = flowOf(null)
            override fun observeMyUserId(): Flow<String?> = flowOf(null)
            override suspend fun deleteAll() {}
            override suspend fun insert(entity: MyUserEntity) {}
        }
        val noMessages = object : LiveMessageApi {
            override fun sendMessage(liveId: String, body: MessageRequestBody): Single<SentMessageResponse> = Single.never()
        }
        val repository = GameRepositoryImpl(
            noUser, GamePrefs(context), noMessages, api, AuctionStateStore(),
            LiveFirestoreDataSource(FirebaseApp.initializeApp(context, options, "games")),
            GameStateMapper(), PrivateGameFirestoreMapper(), MoreListCacheMapper(), AuctionBidInfoCacheMapper(),
        )
        val history = GameUseCase(repository)
        val param = GameUseCase.GameParam("g1")
        // Takes the first cached list the use case emits and maps each entry to its price. A cast
        // failure would mean a non-user entry was cached.
        fun prices() = history.observe(param).blockingFirst().map { (it as Game.Auction.User).value }

        // The forced fetch asks with cursor null and stores page 1 (price 1, cursor 1). The plain
        // fetch then asks with the cached cursor 1 and appends page 2, giving prices [1, 2].
        history.fetch(param, true).blockingAwait()
        history.fetch(param, false).blockingAwait()
        assertEquals(listOf(1L, 2L), prices())

        // A second forced fetch ignores the cached cursor 1 and asks with null again. It replaces
        // the list with page 1 alone, so the log ends [null, 1, null].
        history.fetch(param, true).blockingAwait()
        assertEquals(listOf(1L), prices())
        assertEquals(listOf(null, 1L, null), cursors)
    }
}
