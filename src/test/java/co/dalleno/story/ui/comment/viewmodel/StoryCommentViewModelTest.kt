/*
 * Builds StoryCommentViewModel on the real StoryCommentUseCase and StoryRepositoryImpl, over fakes
 * from testing.fake that answer only the methods they name. The first test reads the state loaded
 * at construction: replies placed after their comment, and scrolling aimed at the commentSeq from
 * saved state. The second collects eventsFlow while the seller is blocked. After construction and
 * after each action, the Robolectric main looper is idled by hand, so work posted to the main
 * thread has run before the assertions.
 */
package co.dalleno.story.ui.comment.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.comment.CommentUiEvent
import app.comment.CommentViewState
import app.data.ContentApi
import app.data.ContentMetaApi
import app.feed.argument.ArgumentStore
import app.story.StoryCommentUseCase
import app.story.api.StoryApi
import app.story.repository.StoryRepositoryImpl
import app.usecase.BlockAndReviewUseCase
import app.user3.MyUserManager
import co.dalleno.story.data.source.remote.api.model.StoryCommentListResponse
import co.dalleno.story.data.source.remote.api.model.StoryCommentResponse
import co.dalleno.story.data.source.remote.api.model.StoryReplyResponse
import co.dalleno.user.data.local.source.model.MyUserEntity
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake
import usecase.MyUserObserver
import userdata.UserEntityWriter

/** The story comment dialog opened on a reply: the first page of the story API (a fake), comments followed by their replies, scrolled to the reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryCommentViewModelTest {

    @Test
    fun theFirstPageListsRepliesUnderTheirCommentAndScrollsToTheSelectedOne() {
        // Inside the fake, the first three arguments must be the story id from saved state, 0L and
        // 2; any other values fail the assertion there.
        val api = fake<StoryApi>("getComments" to { args ->
            assertEquals(listOf("s1", 0L, 2), args.take(3))
            StoryCommentListResponse(
                minCommentSeq = 1L,
                maxCommentSeq = 2L,
                commentCount = 3L,
                commentList = listOf(
                    StoryCommentResponse(commentSeq = 1L, content = "a", replyCount = 1, replyList = listOf(StoryReplyResponse(commentSeq = 11L, content = "a1"))),
                    StoryCommentResponse(commentSeq = 2L, content = "b"),
                ),
            )
        })
        val user = MyUserManager().apply {
            observeMyUser = MyUserObserver(object : UserEntityWriter() {
                override fun getStateFlow(): Flow<MyUserEntity?> = flowOf(null)
                override fun observeMyUserId(): Flow<String?> = TODO()
                override suspend fun deleteAll() = TODO()
                override suspend fun insert(entity: MyUserEntity) = TODO()
            })
        }
        // commentSeq 11L in the saved state is the reply the list should scroll to.
        val viewModel = StoryCommentViewModel(
            StoryCommentUseCase(StoryRepositoryImpl(api, app.debug.UrlProvider(), fake(), ApplicationProvider.getApplicationContext())),
            user,
            ArgumentStore(),
            BlockAndReviewUseCase(fake(), fake()),
            SavedStateHandle(mapOf("storyId" to "s1", "sellerId" to "seller", "commentSeq" to 11L)),
        )
        // Runs the loading started at construction so uiStateFlow holds the items.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiStateFlow.value as CommentViewState.CommentItems
        // Flattening puts comment 1, then its reply 11, then comment 2, giving 1, 11, 2.
        assertEquals(listOf(1L, 11L, 2L), state.items.map { it.commentSeq })
        // Reply 11 sits at index 1 of that list, so the scroll position is 1.
        assertEquals(1, state.scrollPosition)
        assertEquals(3L, state.commentCount)
        // The owner id comes from "sellerId" in the saved state, not from the response.
        assertEquals("seller", state.ownerId)
    }

    @Test
    fun blockingTheAuthorShowsTheBlockToastThenLeaves() {
        // Both block-and-review fakes complete at once, so blocking succeeds without any network
        // call.
        val viewModel = StoryCommentViewModel(
            StoryCommentUseCase(StoryRepositoryImpl(fake(), app.debug.UrlProvider(), fake(), ApplicationProvider.getApplicationContext())),
            MyUserManager(),
            ArgumentStore(),
            BlockAndReviewUseCase(
                fake<ContentMetaApi>("observeContentMeta" to { Completable.complete() }),
                fake<ContentApi>("fetchContentSeries" to { Completable.complete() }),
            ),
            SavedStateHandle(mapOf("storyId" to "s1", "sellerId" to "seller")),
        )
        val events = mutableListOf<CommentUiEvent>()
        // Collection starts and the looper idles before the click, so the collector is subscribed
        // before any event is emitted.
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.eventsFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onBlockButtonClicked("seller", "Seller")
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled so the Main-scope collector does not outlive the test.
        collector.cancel()
        // The toast carries the display name and the navigation carries the user id, in that
        // order.
        assertEquals(listOf(CommentUiEvent.ShowBlockToast("Seller"), CommentUiEvent.NavigateBack("seller")), events)
    }
}
