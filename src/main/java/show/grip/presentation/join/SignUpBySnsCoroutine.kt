package show.grip.presentation.join

import app.form.AuthRequestType
import app.util.orFalse
import signup.domain.SnsSignUpDomain

// Registers the SNS account with the collected join form, then finishes the join flow.
suspend fun JoinViewModel.signUpBySnsCoroutine() {
    // The loading flag is cleared only on the success path; if signUpBySns throws, nothing here
    // resets it.
    compositeDisposable.setLoading(true)
    val profile = joinInfo
    val snsResponse =
        sign.signUpBySns(
            SnsSignUpDomain(
                snsType = profile.snsType?.code ?: "",
                profileUrl = profile.profileUrl,
                email = profile.email,
                phoneNumber = phoneNumber.value,
                promotionCode = promotionCode.value,
                userName = nicknameText.value ?: "",
                gender = gender.code,
                birth = birthDate,
                isVerifyEmail = profile.emailAuth,
                isVerifySms = smsAuthState.value.get() == AuthRequestType.COMPLETE,
                isAllowPaidService = allowPaidService.value.get().orFalse(),
                isReceiveMarketingAgreed = receivedMarketingAgreed.value.get().orFalse(),
                isUseLocationServicesAgreed = useLocationAgreed.value.get().orFalse(),
                isPrivacyDetailAgreed = collectionPolicyAgreed.value.get().orFalse(),
                isDefaultProfileImage = profile.isDefaultProfileImage,
                sdkUserId = sdkUseCases.getSdkUserId(),
            ),
        )
    // Join is submitted before the invite code is cleared and success is logged, so logs record
    // only completed joins.
    submitJoin(snsResponse)
    clearInviteCode()
    gripLogger.logJoinSuccess()
    marketingEventLogger.logJoinSuccess()
    compositeDisposable.setLoading(false)

    // Navigation happens after loading is cleared so the next screen does not open under a
    // spinner.
    navigator.navigateToNext()
    // The coupon message is optional; with no coupon nothing is shown.
    snsResponse.issueInvitationCouponMessage?.let {
        nicknameInput.showMessage(it)
    }
    // A phone number received at launch is forwarded only after the join has finished.
    initialPhone?.let {
        selneNo.onInitialPhone(phoneNumber = it)
    }
}
