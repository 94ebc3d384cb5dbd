/*
 * Represents one of two zero-argument view-model methods as a bound function reference. The
 * EditProfileViewModel constructor sets kind 0, the profile-image terms agreement. The Any
 * constructor sets kind 1, the SMS authentication reset. invoke casts receiver according to kind,
 * so the Any constructor needs a JoinViewModel.
 */
package app.callbacks3

import co.dalleno.common.type.VelroToType
import joinstate.JoinInputStep
import app.form.AuthRequestType as SmsAuthState
import kotlin.jvm.internal.FunctionReferenceImpl
import rx.addTo
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.join.JoinViewModel

class ProfileTermsAction : FunctionReferenceImpl, Function0<Any?> {
    // Selects which bound method this reference stands for.
    val kind: Int

    constructor(target: Any) : super(0, target, JoinViewModel::class.java, "smsAuthRelease", "smsAuthRelease()V", 0) {
        kind = 1
    }

    constructor(vm: EditProfileViewModel) : super(
        0, vm, EditProfileViewModel::class.java, "onProfileImageTermsAgreed", "onProfileImageTermsAgreed()V", 0
    ) {
        kind = 0
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val editProfileViewModel = receiver as EditProfileViewModel
            // Sends the PROFILE_IMAGE_PRIVACY agreement through the use case's terms repository.
            // Success and failure go to kind-0 handlers bound to the same view model, and the
            // subscription is added to its compositeDisposable.
            editProfileViewModel
                .agreeTermsUseCase
                .termsRepository
                .agree(VelroToType.PROFILE_IMAGE_PRIVACY)
                .subscribe(
                    ProfileTermsCompleteAction(editProfileViewModel, 0),
                    ProfileTermsErrorHandler(editProfileViewModel, 0)
                )
                .addTo(editProfileViewModel.compositeDisposable)
            Unit
        }
        else -> {
            val joinViewModel = receiver as JoinViewModel
            // Resets the join flow in order: the auth state goes back to INIT, authCode is posted
            // empty, and the input step returns to PHONE_NUMBER.
            joinViewModel.smsAuthState.accept(SmsAuthState.INIT)
            joinViewModel.authCode.postValue("")
            joinViewModel.inputStep.accept(JoinInputStep.PHONE_NUMBER)
            Unit
        }
    }
}
