/*
 * Holds two callbacks over a JoinViewModel, picked by kind. The first turns an SMS auth request
 * state into a countdown stream. The second validates the sign-up form: it reports the first unmet
 * requirement, or it launches sign-up for the join type. Validation only reads the view model's
 * current LiveData values and calls back into its logger, toast and sign-up methods.
 */
package app.join.callbacks

import app.dispatch2.CallbackAdapter
import app.dispatch2.ConsumerFunctionAdapter
import app.dispatch2.MappingFunction
import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.common2.combineWithLatest
import app.common2.setOrPostValue
import app.form.AuthRequestType
import app.form.FormValidationState
import app.util.isTrue
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import app.datastore.LiveDataMapper
import show.grip.domain.model.JoinInfo
import show.grip.presentation.join.JoinViewModel
import java.util.concurrent.TimeUnit

class JoinViewActions(val viewModel: JoinViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Only REQUEST starts a ticking stream; any other state yields a single 0L, so
                // subscribers still get one value.
                return if ((value as AuthRequestType) === AuthRequestType.REQUEST) {
                    // The interval fires at once and then every 1000 ms, and each tick is combined
                    // with the latest smsCountdown. The takeUntil predicate ends the stream.
                    combineWithLatest(
                        Observable.interval(0, 1000, TimeUnit.MILLISECONDS),
                        viewModel.smsCountdown
                    )
                        .map(ConsumerFunctionAdapter(7, MappingFunction(2)))
                        .takeUntil(CallbackAdapter(11, LiveDataMapper(3)))
                } else {
                    Observable.just(0L)
                }
            }
            else -> {
                val vm = viewModel
                // The checks run in a fixed order and the first failure wins. For example, a blank
                // nickname with unchecked terms gives NickName and logs only isNotValidNickName.
                val nextState = when {
                    vm.nicknameText.value.isNullOrBlank() || vm.nicknameErrorVisible.value.isTrue() -> {
                        vm.logSignUpRequiredFieldState("isNotValidNickName")
                        FormValidationState.NickName
                    }
                    vm.smsAuthState.value != AuthRequestType.COMPLETE -> {
                        vm.logSignUpRequiredFieldState("isPhoneNumberNotAuthorized")
                        FormValidationState.PhoneNumber
                    }
                    !vm.useServiceAgreed.value.isTrue() || !vm.privacyPolicyAgreed.value.isTrue() || !vm.olderThan14Years.value.isTrue() -> {
                        vm.logSignUpRequiredFieldState("isAllRequiredTermsNotChecked")
                        FormValidationState.Terms
                    }
                    else -> FormValidationState.AllSatisfied
                }

                // This is logged for every outcome, AllSatisfied included, with the chosen state's
                // messageKey as the action.
                vm.eventLogger.log(LogEvent(page = "signup.form", slot = "bottom", section = "signup", event = AnalyticsEvent(action = nextState.messageKey)))

                // On failure, the toast shows the state's message resource and the state is posted
                // to signUpResultEvents. No sign-up is launched.
                if (nextState.isSatisfied.not()) {
                    vm.errorToast.showMessage(vm.getApplication<Application>().getString(nextState.messageRes))
                    vm.signUpResultEvents.setOrPostValue(nextState)
                } else {
                    // Each sign-up runs in viewModelScope with SignUpExceptionHandler(vm) in its
                    // coroutine context. Because when is used as a statement, a join type not
                    // listed here launches nothing.
                    when (vm.joinInfo.joinType) {
                        JoinInfo.JoinType.SNS -> vm.viewModelScope.launch(SignUpExceptionHandler(vm)) { vm.signUpBySnsEmail() }
                        JoinInfo.JoinType.EMAIL -> vm.viewModelScope.launch(SignUpExceptionHandler(vm)) { vm.signUpByEmail() }
                    }
                }
                return Unit
            }
        }
    }
}
