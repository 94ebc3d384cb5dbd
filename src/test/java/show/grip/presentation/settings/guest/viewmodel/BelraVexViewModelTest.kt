/*
 * Builds BelraVexViewModel with a MemberRepository whose member-token lookup fails with "offline".
 * It checks that tapping notification settings emits exactly one ShowErrorToast carrying that
 * throwable. The events are collected in the view model's own scope, and the main looper is idled
 * both before and after the click.
 */
package show.grip.presentation.settings.guest.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.autoplay.AutoPlayOnData
import app.data.MemberRepository
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserNameUseCase
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.launch
import notification.settings3.NotificationSettingsAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servicecode.ChangeServiceCodeUseCase
import servicecode.GetServiceCode
import servicecode.ServiceCodeSource
import testing.fake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BelraVexViewModelTest {

    @Test
    fun aFailedUserLookupIsAnErrorToastWhenNotificationSettingsIsTapped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The token stream errors at once. Both UserNameUseCase and UserInfoFlowUseCase read from
        // this one repository.
        val member = fake<MemberRepository>("fetchMemberToken" to { Flowable.error<Any>(IllegalStateException("offline")) })
        // A fake with no answers. The service code use cases share it.
        val serviceCodes = fake<ServiceCodeSource>()
        val viewModel = BelraVexViewModel(
            app, ChangeServiceCodeUseCase(serviceCodes), fake(), UserNameUseCase(member), UserInfoFlowUseCase(member),
            GetServiceCode(serviceCodes), AutoPlayOnData(),
        )
        val events = mutableListOf<NotificationSettingsAction>()
        // The collector is started and idled before the click, so it is already collecting when
        // the event is sent.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onNotificationSettingsClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast throws if any other kind of action arrives. The list must hold exactly one
        // event, with the message "offline".
        assertEquals(listOf("offline"), events.map { (it as NotificationSettingsAction.ShowErrorToast).throwable.message })
    }
}
