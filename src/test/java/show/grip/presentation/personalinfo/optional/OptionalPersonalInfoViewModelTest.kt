/*
 * Builds OptionalPersonalInfoViewModel over a MemberRepository whose signUpMember fails on its
 * first call and completes on later ones, then sends two next clicks. Both clicks must save the
 * birth date from the fetched info, the first failure's message must reach the toast, and
 * navigateNext must run once, after the save that succeeded.
 */
package show.grip.presentation.personalinfo.optional

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.events.CallbackSink
import app.model7.PersonalInfo
import app.neterror.ErrorMessageConverter
import app.usecase.LoginStateUseCase2
import app.usecase.LoginStateUseCase3
import app.usecase.SignUpUseCase
import co.dalleno.common.type.Gender
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake
import usecase.UpdatePrivacyOptionalInfoUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionalPersonalInfoViewModelTest {

    @Test
    fun aFailedSaveOnNextIsToastedAndTheNextClickSavesAgainAndMovesOn() {
        val saves = mutableListOf<Any?>()
        val toasts = mutableListOf<Any?>()
        var nexts = 0
        // fetchMemberInfo gives one PersonalInfo whose first field, 1990-01-01, is what each save
        // is expected to carry.
        val members = fake<MemberRepository>(
            "deleteMember" to { Completable.complete() },
            "fetchMemberInfo" to { Flowable.just(PersonalInfo("1990-01-01", null, false, null, false, Gender.FEMALE, emptyList(), null, true)) },
            "signUpMember" to { a ->
                saves += a[0]
                // The argument is added before the check, so saves.size is 1 only on the first
                // call, which errors with busy; the second call completes.
                if (saves.size == 1) Completable.error(IllegalStateException("busy")) else Completable.complete()
            },
        )
        // getErrorMessage answers with the throwable's message, so the first failure reaches
        // showTopPrimaryToast as busy; navigateNext only counts.
        val viewModel = OptionalPersonalInfoViewModel(
            ApplicationProvider.getApplicationContext(),
            LoginStateUseCase2(members), LoginStateUseCase3(members),
            UpdatePrivacyOptionalInfoUseCase(SignUpUseCase(members)),
            fake<ErrorMessageConverter>("getErrorMessage" to { a -> (a[0] as Throwable).message }),
            fake<CallbackSink>("showTopPrimaryToast" to { a -> toasts += a[0] }),
            object : OptionalPersonalInfoViewModel.Navigator {
                override fun openPrivacyPolicy() = Unit
                override fun onCloseRequested() = Unit
                override fun navigateBack() = Unit
                override fun navigateNext() { nexts++ }
            },
        )

        // Both clicks are queued before the looper runs; the failed save must leave the click
        // stream alive, or the second click would not save.
        viewModel.nextClicks.accept(Unit)
        viewModel.nextClicks.accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // Two saves with the same date, one toast, and a single move on, which comes from the
        // successful second save.
        assertEquals(listOf<Any?>("1990-01-01", "1990-01-01"), saves)
        assertEquals(listOf<Any?>("busy"), toasts)
        assertEquals(1, nexts)
    }
}
