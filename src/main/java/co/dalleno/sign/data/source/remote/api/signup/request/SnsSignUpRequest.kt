/*
 * Carries a social sign-up body that Gson builds by reflection from the fields. @Keep stops
 * shrinking from renaming those fields. The @field:SerializedName entries send the consent and
 * verification flags under different JSON keys, while unannotated fields such as
 * isDefaultProfileImage keep their Kotlin names. Unset strings default to empty or null, and flags
 * default to false.
 */
package co.dalleno.sign.data.source.remote.api.signup.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 소셜 회원가입 request
 */
@Keep
data class SnsSignUpRequest(
    val snsType: String = "",
    val profileUrl: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val promotionCode: String? = null,
    val userName: String = "",
    val gender: String = "",
    val birth: String? = null,
    @field:SerializedName("emailAuth")
    val isVerifyEmail: Boolean = false,
    @field:SerializedName("smsAuth")
    val isVerifySms: Boolean = false,
    @field:SerializedName("allowPaidService")
    val isAllowPaidService: Boolean = false,
    @field:SerializedName("receiveMarketing")
    val isReceiveMarketingAgreed: Boolean = false,
    @field:SerializedName("allowLocation")
    val isUseLocationServicesAgreed: Boolean = false,
    @field:SerializedName("privacyDetailAgreed")
    val isPrivacyDetailAgreed: Boolean = false,
    val isDefaultProfileImage: Boolean = false,
    val sdkUserId: String? = null,
) {
    /**
     * The empty companion still gives SnsSignUpRequest.Companion as a receiver, so factory helpers
     * can be added as extension functions.
     */
    companion object
}
