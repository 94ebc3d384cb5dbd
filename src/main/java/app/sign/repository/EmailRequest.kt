package app.sign.repository

/**
 * What an email sign-up sends, copied field by field from EmailSignUpDomain.
 */
data class EmailRequest(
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
