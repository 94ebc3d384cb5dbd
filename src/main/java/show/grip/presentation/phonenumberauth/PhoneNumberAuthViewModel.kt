package show.grip.presentation.phonenumberauth

import actions.ActionLambdas
import app.callbacks.DispatchFunction
import app.rx.adapter.SwitchFunction
import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.LambdaBase
import livedata.BindingLifecycle2
import completion.CompleteAction
import app.booster.repository.ErrorConsumer
import app.ui.contract.SearchableScreenState
import error.message.ThrowableMessageMapper
import errors.ErrorConsumerAdapter
import app.common2.asLiveData
import discover.callbacks.FilterWrapper
import discover.callbacks.FunctionWrapper
import app.dispatch2.LambdaAdapter
import app.threadlocal.DurationCompanion
import app.rx.adapter.PredicateFunctionAdapter
import handlers.SuccessHandler
import holders.ToastHolder
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.ui.callbacks.ListItemMapper
import java.util.concurrent.TimeUnit
import lambdas.ActionAdapter1
import app.callbacks6.ActionCallbackHandler
import lambdas.FunctionAdapter
import lambdas.ResultMapper
import mapping.StateMapper
import nullable.Device
import nullsafe.orFalse
import app.bridge2.ReceiverFunctionAdapter
import app.history.DisableRunnable
import sources.SourceProvider
import subscribers.CallbackSubscriber
import app.web.nav.ValueMapper
import terminate.TerminateAction
import app.events.CallbackSink
import transform.FinallyAction
import transform.MapFunctionAdapter
import app.usecase.LoginStateUseCase
import app.usecase.LoginUseCase2
import app.usecase.LoginUseCase3
import app.viewmodel2.BaseViewModel

/**
 * Holds the phone number and SMS code inputs and drives the request-code and confirm flow.
 */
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
     * Starts false, so until a code is requested the screen is in the request-code state and
     * confirm requests one.
     */
    val canRequestCodeSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val resendCountdown: BehaviorSubject<Long> = BehaviorSubject.create()

    /**
     * The subscription is added to disposables, so it ends together with the view model.
     */
    init {
        Zy.k_2(
            canRequestCodeSubject.firstOrError().e(500L, TimeUnit.MILLISECONDS),
            DispatchFunction(9, ActionLambdas(this, 25))
        ).subscribe().addTo(disposables)
    }

    override val bindingLifecycle = BindingLifecycle2()

    /**
     * Starts with the given number, which may be null.
     */
    override val phoneNumber = MutableLiveData<CharSequence>().apply { value = initialPhoneNumber }

    override val authCode = MutableLiveData<CharSequence>()

    /**
     * A true inputDisabled leaves the phone number read-only.
     */
    override val phoneNumberEditable = MutableLiveData(!inputDisabled)

    override val phoneNumberErrorMessage = canRequestCodeSubject.map(FunctionWrapper(27, FunctionAdapter(3))).asLiveData()

    override val canRequestCode = canRequestCodeSubject.asLiveData()

    override val navigationEvents = MutableLiveData<Unit>()

    // Shared source for the code related states below.
    private val codeStateSource = canRequestCodeSubject.switchMap(ReceiverFunctionAdapter(0, SourceProvider(this, 2)))

    override val codeErrorMessage = codeStateSource.map(MapFunctionAdapter(27, ActionAdapter1(this, 2))).asLiveData()

    override val resendCountdownState = codeStateSource.map(ValueMapper(9, StateMapper(6))).asLiveData()

    override val codeInputEnabled = codeStateSource.map(SwitchFunction(10, ListItemMapper(24))).asLiveData()

    /**
     * Derived from canRequestCodeSubject, so it is re-evaluated each time the code request state
     * changes.
     */
    override val confirmEnabled = canRequestCodeSubject.switchMap(PredicateFunctionAdapter(13, ActionCallbackHandler(this, 7))).map(LambdaBase(9, Device(7))).asLiveData()

    /**
     * The hint is formatted with a code length of 6.
     */
    override val codeHint = MutableLiveData(String.format(application.getString(2132018433), 6))

    // Updates the phone number once a code was requested, otherwise requests a code first.
    override fun confirm() {
        // The code was requested once this subject is true, so confirming submits the code instead
        // of requesting another.
        if (canRequestCodeSubject.value.orFalse()) {
            val phone = phoneNumber.value
            val code = authCode.value
            // Both a phone number and a code are required; with either null or empty, confirming
            // does nothing.
            if (!phone.isNullOrEmpty() && !code.isNullOrEmpty()) {
                // The phone number is updated first, and the SMS auth state is set only after that
                // completes without error.
                updatePhoneNumber.execute(LoginUseCase3.LoginParam(phone.toString(), code.toString()))
                    .andThen(setSmsAuth.execute(Unit))
                    .doOnSubscribe(CallbackSubscriber(8, DisableRunnable(this, 6)))
                    .doFinally(FinallyAction(this, 1))
                    .subscribe(CompleteAction(this, 3), ErrorConsumerAdapter(16, DurationCompanion(this, 6)))
                    .addTo(disposables)
            }
        } else {
            requestAuthCode()
        }
    }

    /**
     * Nothing is sent while the phone number is null or empty.
     */
    fun requestAuthCode() {
        val phone = phoneNumber.value
        if (!phone.isNullOrEmpty()) {
            Zy.g_2(
                Zy.j_2(
                    requestSmsAuthCode.execute(LoginUseCase2.LoginParam(phone.toString())),
                    ResultMapper(9, ToastHolder(this, 29))
                ),
                TerminateAction(this, 1)
            ).subscribe(LambdaAdapter(27, SuccessHandler(this, 5)), ErrorConsumer(11, FilterWrapper(this, 4)))
                .addTo(disposables)
        }
    }

    override fun inputAuthCode(text: CharSequence) {
        // The value is set only on change, so echoed text from the view does not emit to observers
        // again.
        if (authCode.value != text) {
            authCode.value = text
        }
    }

    override fun sendCode() {
        requestAuthCode()
    }

    override fun inputPhoneNumber(text: CharSequence) {
        // The value is set only on change, so echoed text from the view does not emit to observers
        // again.
        if (phoneNumber.value != text) {
            phoneNumber.value = text
        }
    }

    override fun close() {
        navigator.close()
    }

}
