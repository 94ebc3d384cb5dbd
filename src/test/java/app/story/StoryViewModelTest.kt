/*
 * Wires StoryViewModel to a StoryRepositoryImpl whose API is built with fake from method names to
 * answers, then checks a like. The API's likeStory should receive the story id, and the loaded
 * list should then hold the new like state and count. The view model's use cases are assigned by
 * hand before any call.
 */
package app.story

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.debug.UrlProvider
import app.story.api.StoryApi
import app.story.repository.StoryRepositoryImpl
import co.dalleno.story.data.source.remote.api.model.StoryListResponse
import co.dalleno.story.data.source.remote.api.model.StoryResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import story.usecase.StoryRepositoryHolder
import story.usecase.StoryUseCase8
import testing.fake

/** The story view model over the story repository, whose story API is a fake. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryViewModelTest {

    @Test
    fun aLikeStoresTheNewLikeStateAndCountInTheLoadedList() = runBlocking {
        val liked = mutableListOf<Any?>()
        val repository = StoryRepositoryImpl(
            fake<StoryApi>(
                "getStories" to { StoryListResponse(list = listOf(StoryResponse(storyId = "a", likeCount = 10))) },
                "likeStory" to { args -> liked += args[0]; Unit },
            ),
            UrlProvider(),
            fake(),
            ApplicationProvider.getApplicationContext(),
        )
        // Both use cases wrap the same repository, so the like updates the list that loadStories
        // filled.
        val viewModel = StoryViewModel().apply {
            loadStories = StoryUseCase8(repository)
            updateLikeStory = StoryRepositoryHolder(repository)
        }
        viewModel.loadStories(1, "u1", true)

        // The caller passes the new count, 11, which is one above the loaded 10; the test expects
        // exactly that value to be stored.
        viewModel.updateLikeStory(11, "a", true)

        val story = viewModel.getStoryList(1, "u1").first().single()
        assertEquals(listOf("a"), liked)
        assertEquals(true to 11, story.isLike to story.likeCount)
    }
}
