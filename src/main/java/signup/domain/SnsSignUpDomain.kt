/*
 * Carries an SNS sign-up request: the provider type, an optional profile URL, email and phone,
 * user details, verification and consent flags, and a default-image flag.
 */
package signup.domain

data class SnsSignUpDomain(
    val snsType: String,
    val profileUrl: String?,
    val email: String?,
    val phoneNumber: String?,
    val promotionCode: String?,
    val userName: String,
    val gender: String,
    val birth: String?,
    val isVerifyEmail: Boolean,
    val isVerifySms: Boolean,
    val isAllowPaidService: Boolean,
    val isReceiveMarketingAgreed: Boolean,
    val isUseLocationServicesAgreed: Boolean,
    val isPrivacyDetailAgreed: Boolean,
    val isDefaultProfileImage: Boolean,
    val sdkUserId: String?,
)
