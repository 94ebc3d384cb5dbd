package app.sign.repository

/**
 * What an SNS sign-up sends, copied field by field from SnsSignUpDomain.
 */
data class AuthCodeRequest(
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
