/*
 * Builds PhoneNumberAuthViewModel for number 01012345678 over a MemberRepository that logs each
 * call it gets into calls, and checks the two-step confirm. The first confirm asks for a code and
 * turns canRequestCodeSubject true. The second, after a code is typed, sends the number with the
 * code, then marks SMS auth and closes through the navigator once.
 */
package show.grip.presentation.phonenumberauth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.MemberRepository
import app.usecase.LoginStateUseCase
import app.usecase.LoginUseCase2
import app.usecase.LoginUseCase3
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.fake
import testing.quietFake

/** The phone-number change form: the first confirm asks for an SMS code, the second sends number and code, marks the SMS auth and closes. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberAuthViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    private val calls = mutableListOf<String>()
    /**
     * Each answer appends a tag with its arguments; observeMemberCount answers with a time 180,000
     * ms after now, and the others log only when subscribed.
     */
    private val member = quietFake<MemberRepository>(
        "observeMemberCount" to { args -> calls += "code ${args[1]}"; Single.just(System.currentTimeMillis() + 180_000L) },
        "findMemberId" to { args -> Completable.fromAction { calls += "update ${args[0]} ${args[1]}" } },
        "observeMemberAuth" to { _ -> Completable.fromAction { calls += "sms auth" } },
    )

    private var closed = 0
    /**
     * The constructor gets the number and false; close only counts.
     */
    private val viewModel = PhoneNumberAuthViewModel(
        application, LoginUseCase2(member), LoginUseCase3(member), fake(), LoginStateUseCase(member), fake(),
        object : PhoneNumberAuthViewModel.Navigator {
            override fun close() {
                closed++
            }
        },
        "01012345678", false,
    )

    @Test
    fun confirmRequestsTheCodeThenChangesTheNumber() {
        // There is no looper idle before the check, so the code request is made within confirm
        // itself.
        viewModel.confirm()
        assertEquals(listOf("code 01012345678"), calls)
        assertEquals(true, viewModel.canRequestCodeSubject.value)

        // Typing a code moves the next confirm to the second step.
        viewModel.inputAuthCode("123456")
        viewModel.confirm()
        shadowOf(Looper.getMainLooper()).idle()

        // The order in calls is the order of use: the code request, then the update with number
        // and code, then the SMS auth mark.
        assertEquals(listOf("code 01012345678", "update 01012345678 123456", "sms auth"), calls)
        assertEquals(1, closed)
    }
}
