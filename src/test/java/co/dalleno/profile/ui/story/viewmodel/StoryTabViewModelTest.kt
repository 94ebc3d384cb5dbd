/*
 * Checks two refresh outcomes of the profile story tab: stories listed from the first page, and a
 * failed load. Each test builds its own view model through viewModel, passing the reply the fake
 * story API gives for getProfileStories. The story repository, LoadProfileStories and the view
 * model between them turn that reply into the stories state, and a failure into a toast event. The
 * userId u1 comes from the saved state. After onRefreshed, the main looper is idled so the load
 * finishes before the state is read.
 */
package co.dalleno.profile.ui.story.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.debug.UrlProvider
import app.feed.argument.ArgumentStore
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import app.profile.repository.ProfileRepository
import app.profile.usecase.GetProfileHome
import app.profile.usecase.GetProfileInfo
import app.profile.usecase.GetProfileV2
import app.story.StoryViewModel
import app.story.api.StoryApi
import app.story.repository.StoryRepositoryImpl
import app.usecase.BlockAndReviewUseCase
import app.user3.MyUserManager
import co.dalleno.story.data.source.remote.api.model.StoryListResponse
import co.dalleno.story.data.source.remote.api.model.StoryResponse
import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile3.GetSellerCenterDashboardUrl
import profile3.ProfileUseCases
import story.StoryState
import story.usecase.GetStorySuggestions
import story.usecase.LoadProfileStories
import testing.fake
import usecase.MyUserObserver
import userdata.UserEntityWriter

/** The profile's story tab over the story repository: a refresh loads the user's stories from the story API (a fake). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryTabViewModelTest {

    /**
     * Builds a fresh view model whose story API answers getProfileStories by calling [stories]
     * with that call's arguments. Returning a value gives the reply; throwing fails the load.
     */
    private fun viewModel(stories: (Array<Any?>) -> Any?): StoryTabViewModel {
        val storyRepository = StoryRepositoryImpl(fake<StoryApi>("getProfileStories" to stories), app.debug.UrlProvider(), fake(), ApplicationProvider.getApplicationContext())
        val profileRepository = fake<ProfileRepository>()
        // The user manager observes a user state flow whose only value is null.
        val user = MyUserManager().apply {
            observeMyUser = MyUserObserver(object : UserEntityWriter() {
                override fun getStateFlow(): Flow<MyUserEntity?> = flowOf(null)
                override fun observeMyUserId(): Flow<String?> = TODO()
                override suspend fun deleteAll() = TODO()
                override suspend fun insert(entity: MyUserEntity) = TODO()
            })
        }
        // The profile repository and most other collaborators are empty fakes. The error converter
        // turns a throwable into its message, which is the text the failure test expects in the
        // toast.
        return StoryTabViewModel(
            ApplicationProvider.getApplicationContext(),
            ProfileUseCases(
                GetProfileInfo(profileRepository), GetProfileHome(profileRepository), GetProfileV2(profileRepository),
                GetSellerCenterDashboardUrl(UrlProvider()), GetStorySuggestions(storyRepository), LoadProfileStories(storyRepository), profileRepository,
            ),
            user,
            StoryViewModel(),
            BlockAndReviewUseCase(fake(), fake()),
            fake<ErrorMessageConverter>("getErrorMessage" to { args -> (args[0] as Throwable).message }),
            fake(),
            ArgumentStore(),
            SavedStateHandle(mapOf("userId" to "u1")),
        )
    }

    @Test
    fun refreshShowsTheUsersStoriesFromTheFirstPage() {
        val viewModel = viewModel { args ->
            assertEquals(listOf("u1", 0L), args.take(2))
            StoryListResponse(list = listOf(StoryResponse(storyId = "a"), StoryResponse(storyId = "b")))
        }

        viewModel.onRefreshed()
        // Idling runs the load posted to the main looper, so the state read below is already
        // updated.
        shadowOf(Looper.getMainLooper()).idle()

        // The stories keep the order the API returned them in.
        assertEquals(listOf("a", "b"), (viewModel.stories.value as StoryState.Done).stories.map { it.storyId })
    }

    @Test
    fun aFailedLoadStaysLoadingAndShowsTheErrorAsAToast() {
        // Every call to the story API throws, with the message offline.
        val viewModel = viewModel { throw IllegalStateException("offline") }
        val events = mutableListOf<ProfileNavigationEvent>()
        // Collected before the refresh so the toast emitted during it is caught.
        viewModel.eventFlow.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))

        viewModel.onRefreshed()
        shadowOf(Looper.getMainLooper()).idle()

        // After the failure, the state is still Loading.
        assertEquals(StoryState.Loading, viewModel.stories.value)
        // The toast text is the exception message, passed through the error converter fake.
        assertEquals(listOf(ProfileNavigationEvent.ShowPrimaryToast("offline")), events)
    }
}
