/*
 * Builds the sign-up view model through the app's component and drives it by setting fields and
 * calling submit, reading the latest value of signUpResultEvents after each call. The view model
 * is a property initializer, so JUnit builds a fresh one, together with a fresh MainActivity, for
 * each test method, keeping the two tests' form state apart.
 */
package show.grip.presentation.join

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deferredlink.GetDeferredDeepLink
import app.di.AppComponent
import app.form.AuthRequestType
import app.form.FormValidationState
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.domain.model.JoinInfo
import show.grip.presentation.MainActivity
import testing.fake

/** The sign-up form built by the root: submit checks nickname, then phone verification, then the required terms, and reports only the first failure. */
@RunWith(RobolectricTestRunner::class)
class JoinViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<App>()

    private val viewModel = (app.generatedComponent() as AppComponent).createJoinViewModel(
        CommonBrabeLiaViewModel(),
        JoinViewModel2(app),
        // The activity's scheme view model, from the factory the app injects into it.
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .gripShowSchemeViewModelFactory.create(CommonBrabeLiaViewModel(), GetDeferredDeepLink(fake(), Intent())),
        JoinInfo(JoinInfo.JoinType.EMAIL),
        null,
    )

    @Test
    fun submitReportsTheFirstUnsatisfiedCheckInOrder() {
        // With nothing filled in, the nickname check comes first and is the one reported.
        viewModel.submit()
        assertEquals(FormValidationState.NickName.INSTANCE, viewModel.signUpResultEvents.value)

        viewModel.nicknameText.value = "grip"
        viewModel.submit()
        assertEquals(FormValidationState.PhoneNumber.INSTANCE, viewModel.signUpResultEvents.value)

        // Terms is still reported after these two agreements, so the terms check needs more than
        // these two flags.
        viewModel.smsAuthState.accept(AuthRequestType.COMPLETE)
        viewModel.useServiceAgreed.accept(true)
        viewModel.privacyPolicyAgreed.accept(true)
        viewModel.submit()
        assertEquals(FormValidationState.Terms.INSTANCE, viewModel.signUpResultEvents.value)
    }

    @Test
    fun aNumberChangedAfterVerificationIsNotSentAsVerified() {
        viewModel.nicknameText.value = "grip"
        // The number is typed before verification completes, so COMPLETE applies to 01012345678.
        viewModel.getToggleFlow().accept("01012345678")
        viewModel.smsAuthState.accept(AuthRequestType.COMPLETE)

        // Changing the number after verification must drop the verified state: submit now stops at
        // PhoneNumber again, before the terms check is reached.
        viewModel.getToggleFlow().accept("01099998888")
        viewModel.submit()
        assertEquals(FormValidationState.PhoneNumber.INSTANCE, viewModel.signUpResultEvents.value)
    }
}
