/*
 * Runs the account-leave request behind a throttled click stream and reports its result through
 * LiveData and a navigation listener. Clicks arrive through retryFlow and are thinned to one per
 * 500 ms. Each accepted click starts the leave use case unless a request is still pending. Success
 * blocks back and asks the navigator to go back; failure maps the throwable to an error message.
 * onRetryLoading closes the screen through the navigator unless back is already blocked.
 */
package show.grip.presentation.leave

import android.app.Application
import androidx.lifecycle.toLiveData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import app.ui.contract.LoadingState2
import error.message.ThrowableMessageMapper
import app.util.orFalse
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.sns.auth.SnsAuth
import app.events.CallbackSink
import app.usecase.ProfileUseCase5
import app.usecase.UserUseCase2
import app.usecase.invokeUnit
import usecase.asAnyDataFlow
import app.viewmodel2.BaseViewModel

class LeaveNavDestViewModel(
    application: Application,
    getMyProfile: ProfileUseCase5,
    val snsAuth: SnsAuth,
    val leave: UserUseCase2,
    val errorMessageConverter: ThrowableMessageMapper,
    val commonBrabeLia: CallbackSink,
    val navigator: LeaveNavigationListener,
) : BaseViewModel(application), LoadingState2 {

    /**
     * Toggled on before each leave request and off when it finishes, whether it succeeds or fails.
     */
    override val isLoading = BindingLifecycle2()
    /**
     * Carries only the loading flag of the profile data flow.
     */
    override val messageLiveData = getMyProfile.asAnyDataFlow()
        .map { it.isLoading }
        .toLiveData()

    private val clickSubject = PublishRelay.create<Unit>()

    /**
     * True while a leave request is in flight. It is cleared on both success and failure, so a
     * later click can start a new request.
     */
    private var isLeaving = false

    // The failure's toast is one-shot; isBackBlocked is a state the back callback follows.
    val errorMessage: SingleLiveEvent<CharSequence> = SingleLiveEvent()
    /**
     * Stays null until a success sets it to true; orFalse in onRetryLoading treats null as not
     * blocked.
     */
    val isBackBlocked = ObservableValue<Boolean>()

    init {
        // Ignore repeated leave clicks within 500 ms.
        clickSubject.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe {
                // Each accepted click starts a new leave request unless one is still pending; clicks
                // inside the 500 ms window are dropped.
                if (isLeaving) return@subscribe
                isLeaving = true
                isLoading.setLoading(true)
                // Both this subscription and the outer one are added to disposables, so clearing
                // the view model disposes a pending request.
                leave.invokeUnit()
                    .subscribe({
                        isLeaving = false
                        isLoading.setLoading(false)
                        // Set before navigating back, so the fragment blocks back presses and
                        // onRetryLoading stops closing the screen.
                        isBackBlocked.value = true
                        navigator.onNavigateBack()
                    }, { throwable ->
                        isLeaving = false
                        isLoading.setLoading(false)
                        errorMessage.value = errorMessageConverter.toMessage(throwable)
                    })
                    .addTo(disposables)
            }
            .addTo(disposables)
    }

    /**
     * Retry requests go into the same relay as clicks, so they share the throttle and the
     * pending-request guard.
     */
    override val retryFlow: Relay<Unit>
        get() = clickSubject

    override fun onRetryLoading() {
        if (!isBackBlocked.value.orFalse()) {
            navigator.onClose()
        }
    }

    /**
     * Lets the fragment pass its activity-scoped view models in when the view model is created.
     */
    interface LeaveNavDestViewModelFactory {
        fun createViewModel(
            toastViewModel: CommonBrabeLiaViewModel,
            navigatorViewModel: LeaveNavigatorViewModel,
        ): LeaveNavDestViewModel
    }

    interface LeaveNavigationListener {
        fun onClose()

        fun onNavigateBack()
    }

}
