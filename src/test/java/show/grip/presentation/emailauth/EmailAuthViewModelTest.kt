/*
 * Builds EmailAuthViewModel in LOGIN mode through the app component's factory and feeds
 * ApiExceptions straight into EmailAuthErrorHandler.handleException, outside any coroutine. After
 * each step the main looper is drained, and then the form LiveData, errorEvent or the toast view
 * model's middle events are read.
 */
package show.grip.presentation.emailauth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import apierror.ApiException
import app.di.AppComponent
import app.scheme.viewmodel.SelneNo
import app.usecase.EmailAuthUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import emailAuth.EmailAuthErrorHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App

/** The e-mail login form built by the root's factory: a code request refused for too many requests (429) goes back to the e-mail step. */
@RunWith(RobolectricTestRunner::class)
class EmailAuthViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Cast to AppComponent to reach the factory and memberRepositoryProvider that the ViewModel is
     * built from.
     */
    private val root = app.generatedComponent() as AppComponent

    /**
     * Accepts every URI and intent and does nothing with them.
     */
    private val noScheme = object : SelneNo() {
        override fun handleUriString(uriString: String) {}
        override fun handleUri(uri: Uri) {}
        override fun handleIntent(intent: Intent) {}
    }

    private val toasts = CommonBrabeLiaViewModel()

    private val viewModel = root.createEmailAuthViewModelFactory().create(
        EmailAuthUseCase(root.memberRepositoryProvider.get()), toasts, EmailAuthNavigatorViewModel(app),
        noScheme, EmailAuthViewModel.EmailAuthMode.LOGIN, null, null,
    )

    @Test
    fun tooManyRequestsLeavesTheCodeStep() {
        val codePart = viewModel.isFormEnabled()
        val submit = viewModel.isSubmitEnabled()
        // observeForever makes these LiveData active, so values derived from other sources are
        // computed; without an active observer, value could stay unset.
        codePart.observeForever {}
        submit.observeForever {}
        viewModel.errorEvent.observeForever {}

        viewModel.onEmailChanged("grip@example.com")
        // Moves the form to the code step; the check below confirms the code part is enabled
        // before the error.
        viewModel.emailAuthStep.onNext(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, codePart.value)

        val refused = ApiException(429, "too many", "too many", null)
        // handleException is called directly with an empty context, as a coroutine exception
        // handler would be.
        EmailAuthErrorHandler(viewModel, "grip@example.com", "").handleException(EmptyCoroutineContext, refused)
        shadowOf(Looper.getMainLooper()).idle()

        // After the 429, the code part is disabled and submit is enabled again, and errorEvent
        // holds the same text the mapper makes for that exception.
        assertEquals(false, codePart.value)
        assertEquals(true, submit.value)
        assertEquals(viewModel.throwableMessageMapper.toMessage(refused), viewModel.errorEvent.value)
    }

    @Test
    fun restoreAnswerWithoutAUrlShowsTheErrorToast() {
        val shown = mutableListOf<Any>()
        // The collector is launched in the toast view model's scope, and the idle lets it start
        // before the error is raised, so the event is caught.
        toasts.viewModelScope.launch { toasts.middleEventsView.collect { shown += it } }
        shadowOf(Looper.getMainLooper()).idle()

        EmailAuthErrorHandler(viewModel, "grip@example.com", "")
            .handleException(EmptyCoroutineContext, ApiException(303, "restore", "restore", null))
        shadowOf(Looper.getMainLooper()).idle()

        // A 303 whose last argument is null must produce exactly one middle toast event.
        assertEquals(1, shown.size)
    }
}
