package show.grip.presentation.join

import app.form.AuthRequestType
import app.util.orFalse
import signup.domain.SnsSignUpDomain

// Registers the SNS account with the collected join form, then finishes the join flow.
suspend fun JoinViewModel.signUpBySnsCoroutine() {
    // The loading flag is cleared on the success path; the caller's exception handler clears it
    // when signUpBySns throws.
    loading.postValue(true)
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
                gender = getSelectedGender().code,
                birth = birth.value?.takeIf { it.isNotBlank() },
                isVerifyEmail = profile.emailAuth,
                isVerifySms = smsAuthState.value == AuthRequestType.COMPLETE,
                isAllowPaidService = allowPaidService.value.orFalse(),
                isReceiveMarketingAgreed = receivedMarketingAgreed.value.orFalse(),
                isUseLocationServicesAgreed = useLocationAgreed.value.orFalse(),
                isPrivacyDetailAgreed = collectionPolicyAgreed.value.orFalse(),
                isDefaultProfileImage = profile.isDefaultProfileImage,
                sdkUserId = sdkUserId.get(),
            ),
        )
    // The result is saved, the invite code cleared and the loggers flushed before the screen
    // leaves; the coupon message and the opening scheme follow.
    finishJoin(snsResponse)
}
