package co.dalleno.sign.data.source.remote.api.signup.request

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming these fields. Every field has a default, so the class
 * can be built with no arguments. Optional fields default to null, the rest to an empty string or
 * false.
 */
@Keep
data class EmailSignUpRequest(
    val userName: String = "",
    val birth: String? = null,
    val gender: String = "",
    val phoneNumber: String? = null,
    val promotionCode: String? = null,
    @b_2("smsAuth")
    val isVerifySms: Boolean = false,
    @b_2("privacyDetailAgreed")
    val isPrivacyDetailAgreed: Boolean = false,
    @b_2("allowLocation")
    val isUseLocationServicesAgreed: Boolean = false,
    @b_2("allowPaidService")
    val isAllowPaidService: Boolean = false,
    @b_2("receiveMarketing")
    val isReceiveMarketingAgreed: Boolean = false,
    val sdkUserId: String? = null
) {
    companion object
}
