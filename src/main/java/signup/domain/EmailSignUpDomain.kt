/*
 * Carries an email sign-up request. Birth, phone number, promotion code and SDK user id are
 * nullable and may be absent.
 */
package signup.domain

data class EmailSignUpDomain(
    val userName: String,
    val birth: String?,
    val gender: String,
    val phoneNumber: String?,
    val promotionCode: String?,
    val isVerifySms: Boolean,
    val isPrivacyDetailAgreed: Boolean,
    val isUseLocationServicesAgreed: Boolean,
    val isAllowPaidService: Boolean,
    val isReceiveMarketingAgreed: Boolean,
    val sdkUserId: String?,
)
