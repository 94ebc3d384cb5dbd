package co.dalleno.profile.ui.home.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.ContentListApi
import app.data.DeviceApi
import app.debug.UrlProvider
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import app.profile.repository.ProfileRepository
import app.profile.usecase.GetProfileHome
import app.profile.usecase.GetProfileInfo
import app.profile.usecase.GetProfileV2
import app.usecase.FollowedUsersUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ReservationPush
import app.usecase.ReservationPushHolder
import app.usecase.ReservationPushUseCase2
import app.user3.MyUserManager
import co.dalleno.profile.ui.home.model.HomeTabState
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
import profilehome.ProfileHomeData
import profilehome.ProfileHomeLiveReservationData
import story.usecase.GetStorySuggestions
import story.usecase.LoadProfileStories
import testing.fake
import testing.quietFake
import usecase.MyUserObserver
import userdata.UserEntityWriter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabViewModelTest {

    private fun viewModel(home: () -> ProfileHomeData): HomeTabViewModel {
        val repository = fake<ProfileRepository>("getProfileHome" to { home() })
        val user = MyUserManager().apply {
            observeMyUser = MyUserObserver(object : UserEntityWriter() {
                override fun getStateFlow(): Flow<MyUserEntity?> = flowOf(null)
                override fun observeMyUserId(): Flow<String?> = TODO()
                override suspend fun deleteAll() = TODO()
                override suspend fun insert(entity: MyUserEntity) = TODO()
            })
        }
        return HomeTabViewModel(
            ProfileUseCases(
                GetProfileInfo(repository), GetProfileHome(repository), GetProfileV2(repository),
                GetSellerCenterDashboardUrl(UrlProvider()), GetStorySuggestions(fake()), LoadProfileStories(fake()), repository,
            ),
            user,
            LoginStatusUseCase(fake()),
            FollowedUsersUseCase(quietFake<DeviceApi>()),
            ReservationPush(fake()),
            ReservationPushUseCase2(fake()),
            ReservationPushHolder(fake<ContentListApi>("observeContentIds" to { flowOf(listOf("r1")) })),
            fake<ErrorMessageConverter>("getErrorMessage" to { args -> (args[0] as Throwable).message }),
            fake(),
            SavedStateHandle(mapOf("userId" to "u1")),
        )
    }

    @Test
    fun refreshLeavesLoadingWithTheHomeAndItsSubscribedReservations() {
        val reservation = { id: String -> ProfileHomeLiveReservationData.ReservationItem(id, "live", "grip", emptyList(), "", "", "") }
        val viewModel = viewModel {
            ProfileHomeData(null, null, null, ProfileHomeLiveReservationData("lives", listOf(reservation("r1"), reservation("r2")), false), null, null, null)
        }
        assertEquals(HomeTabState.LoadingState, viewModel.profileStateFlow.value)

        viewModel.onRefreshed()
        shadowOf(Looper.getMainLooper()).idle()

        val done = viewModel.profileStateFlow.value as HomeTabState.DoneState
        assertEquals(listOf("r1" to true, "r2" to false), done.liveReservationUiState!!.reservations.map { it.reservationId to it.isPushSubscription })
    }

    @Test
    fun aFailedLoadStaysLoadingAndShowsTheErrorAsAToast() {
        val viewModel = viewModel { throw IllegalStateException("offline") }
        val events = mutableListOf<ProfileNavigationEvent>()
        viewModel.events.onEach { events += it }.launchIn(TestScope(UnconfinedTestDispatcher()))

        viewModel.onRefreshed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeTabState.LoadingState, viewModel.profileStateFlow.value)
        assertEquals(listOf(ProfileNavigationEvent.ShowPrimaryToast("offline")), events)
    }
}
