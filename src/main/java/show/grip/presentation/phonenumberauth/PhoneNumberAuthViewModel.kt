/*
 * Drives a two-step phone number change screen: first an SMS code is requested for the entered
 * number, then the number is updated with that code. canRequestCodeSubject holds which step is
 * active, and resendCountdown holds the code's expiry time. The countdown text, resend state, code
 * input state and confirm button are all derived from these two values as LiveData. confirm and
 * sendCode start the network calls, which set bindingLifecycle while they run, close through the
 * Navigator on success and send failures to handleError. A successful requestAuthCode is what
 * switches the step, so it has to happen before confirm can update the number.
 */
package show.grip.presentation.phonenumberauth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import apierror.ApiException
import app.common2.asLiveDataStream
import app.common2.toObservable
import app.util.orFalse
import io.reactivex.rxjava3.core.Observable
import livedata.BindingLifecycle2
import app.ui.contract.SearchableScreenState
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.LoginStateUseCase
import app.usecase.LoginUseCase2
import app.usecase.LoginUseCase3
import app.viewmodel2.BaseViewModel

class PhoneNumberAuthViewModel(
    application: Application,
    val requestSmsAuthCode: LoginUseCase2,
    val updatePhoneNumber: LoginUseCase3,
    val errorMessageConverter: ThrowableMessageMapper,
    val setSmsAuth: LoginStateUseCase,
    val commonBrabeLia: CallbackSink,
    val navigator: Navigator,
    initialPhoneNumber: String?,
    inputDisabled: Boolean,
) : BaseViewModel(application), SearchableScreenState {

    interface Navigator {
        fun close()
    }

    /**
     * False until a code request succeeds. A 429 response on confirm sets it back to false.
     */
    val canRequestCodeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Holds no value until the first successful code request stores the returned expiry time. The
     * !! in codeStateSource is only reached once requested is true, which always follows that
     * store.
     */
    val resendCountdown: BehaviorSubject<Long> = BehaviorSubject.create()

    init {
        // The default false is emitted at once, so navigationEvents receives a single Unit about
        // 500 ms after construction. firstOrError limits this to one time.
        canRequestCodeSubject.firstOrError().delay(500L, TimeUnit.MILLISECONDS)
            .map { navigationEvents.postValue(Unit) }
            .subscribe().addTo(disposables)
    }

    override val bindingLifecycle = BindingLifecycle2()

    override val phoneNumber = MutableLiveData<CharSequence>().apply { value = initialPhoneNumber }

    override val authCode = MutableLiveData<CharSequence>()

    override val phoneNumberEditable = MutableLiveData(!inputDisabled)

    // The message shows until a code was requested.
    override val phoneNumberErrorMessage = canRequestCodeSubject.map { !it }.asLiveDataStream()

    override val canRequestCode = canRequestCodeSubject.asLiveDataStream()

    override val navigationEvents = MutableLiveData<Unit>()

    // Shared source for the code related states below.
    private val codeStateSource: Observable<Long> = canRequestCodeSubject.switchMap { requested ->
        // Only once a code was requested does a one-second countdown run.
        if (requested) {
            // Each tick recomputes the remaining ms as expiry minus the current clock, so late
            // ticks do not add drift. For example, an expiry 90 s ahead gives 90000, then about
            // 89000, and so on. takeUntil passes the first value <= 0 and then completes, so the
            // last emission is zero or negative. switchMap drops a running countdown whenever the
            // step changes.
            Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .map { resendCountdown.value!! - System.currentTimeMillis() }
                .takeUntil { it <= 0L }
        } else Observable.just(0L)
    }

    override val codeErrorMessage = codeStateSource.map { millis ->
        // Formats the remaining time as mm:ss; negative time is clamped to 0, giving "00:00".
        val totalMillis = maxOf(millis, 0L)
        // For example, 125300 ms gives 2 minutes, which leaves 5300 ms and so 5 seconds after
        // rounding down, shown as "02:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis - TimeUnit.MINUTES.toMillis(minutes))
        String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
    }.asLiveDataStream()

    /**
     * True only while the countdown is above zero. Before any request the source emits 0, so this
     * starts as false.
     */
    override val resendCountdownState = codeStateSource.map { it > 0L }.asLiveDataStream()

    /**
     * The inverse of resendCountdownState: it is true before any request and again once the
     * countdown reaches zero or below.
     */
    override val codeInputEnabled = codeStateSource.map { it <= 0L }.asLiveDataStream()

    /**
     * Before a request this follows the phone number text, and after it the code text. Blank or
     * whitespace-only text gives false.
     */
    override val confirmEnabled = canRequestCodeSubject.switchMap { requested -> (if (requested) authCode else phoneNumber).toObservable() }.map { it.isNotBlank() }.asLiveDataStream()

    override val codeHint = MutableLiveData(String.format(application.getString(2132018433), 6))

    // Updates the phone number once a code was requested, otherwise requests a code first.
    override fun confirm() {
        // A null step value counts as false, so by default confirm requests a code.
        if (canRequestCodeSubject.value.orFalse()) {
            val phone = phoneNumber.value
            val code = authCode.value
            // If either the number or the code is null or empty, nothing happens and no message is
            // shown.
            if (!phone.isNullOrEmpty() && !code.isNullOrEmpty()) {
                // The phone update must complete before setSmsAuth runs, and close only happens
                // after both succeed. bindingLifecycle stays true from subscribe until success,
                // error or disposal.
                updatePhoneNumber.execute(LoginUseCase3.Param(phone.toString(), code.toString()))
                    .andThen(setSmsAuth.execute(Unit))
                    .doOnSubscribe { bindingLifecycle.postValue(true) }
                    .doFinally { bindingLifecycle.postValue(false) }
                    .subscribe({ navigator.close() }) { error ->
                        // A 429 status sends the screen back to the request-code step and clears
                        // the entered code; every error is still logged and shown.
                        if (error is ApiException && error.statusCode == 429) {
                            canRequestCodeSubject.onNext(false)
                            authCode.postValue("")
                        }
                        handleError(error)
                    }
                    .addTo(disposables)
            }
        } else {
            requestAuthCode()
        }
    }

    fun requestAuthCode() {
        val phone = phoneNumber.value
        // A null or empty number skips the request without any message.
        if (!phone.isNullOrEmpty()) {
            requestSmsAuthCode.execute(LoginUseCase2.Param(phone.toString()))
                .doOnSubscribe { bindingLifecycle.postValue(true) }
                .doFinally { bindingLifecycle.postValue(false) }
                .subscribe({ expiredAt ->
                    // The expiry time of the code is kept, and the screen moves to the code step.
                    resendCountdown.onNext(expiredAt)
                    canRequestCodeSubject.onNext(true)
                }, { handleError(it) })
                .addTo(disposables)
        }
    }

    fun handleError(throwable: Throwable) {
        // Timber.tag applies only to the next log call on this thread, which is the one below.
        Timber.tag("ModifyPhoneNumberVM")
        Timber.e(throwable)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(throwable))
    }

    override fun inputAuthCode(text: CharSequence) {
        // Writing only on a change means observers are not notified again when the view echoes
        // back the current text.
        if (authCode.value != text) {
            authCode.value = text
        }
    }

    override fun sendCode() {
        requestAuthCode()
    }

    override fun inputPhoneNumber(text: CharSequence) {
        // Same change check as inputAuthCode, applied to the number.
        if (phoneNumber.value != text) {
            phoneNumber.value = text
        }
    }

    override fun close() {
        navigator.close()
    }

}
