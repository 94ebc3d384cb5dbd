/*
 * Carries the email sign-up payload. Gson writes each Boolean flag under its @SerializedName key,
 * for example isVerifySms as smsAuth, and every other field under its own property name.
 */
package co.dalleno.sign.data.source.remote.api.signup.request

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EmailSignUpRequest(
    val userName: String = "",
    val birth: String? = null,
    val gender: String = "",
    val phoneNumber: String? = null,
    val promotionCode: String? = null,
    @SerializedName("smsAuth")
    val isVerifySms: Boolean = false,
    @SerializedName("privacyDetailAgreed")
    val isPrivacyDetailAgreed: Boolean = false,
    @SerializedName("allowLocation")
    val isUseLocationServicesAgreed: Boolean = false,
    @SerializedName("allowPaidService")
    val isAllowPaidService: Boolean = false,
    @SerializedName("receiveMarketing")
    val isReceiveMarketingAgreed: Boolean = false,
    val sdkUserId: String? = null
) {
    /**
     * An empty companion lets other code declare extension functions on EmailSignUpRequest.
     */
    companion object
}
