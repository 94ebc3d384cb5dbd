/*
 * Carries a user's personal details from an API response: contact data with verification flags,
 * gender, linked SNS types, address and privacy consent.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import co.dalleno.common.type.Gender
import grip.domain.sns.model.GripSnsType

/**
 * Every field has a default, so Kotlin callers may omit any of them and get null, false,
 * Gender.NOT_SET or an empty list.
 */
@Keep
data class PersonalInfoResponse(
    val birth: String? = null,
    val email: String? = null,
    val emailAuth: Boolean = false,
    val phoneNumber: String? = null,
    val smsAuth: Boolean = false,
    val gender: Gender = Gender.NOT_SET,
    val snsTypeList: List<GripSnsType> = emptyList(),
    val address: String? = null,
    @SerializedName("privacyDetailAgreed")
    val isPrivacyDetailAgreed: Boolean = false
) {
    /**
     * Builds the text by hand and names each property, so email, phone number, birth and address
     * appear as they are in any output that prints this object.
     */
    override fun toString(): String {
        return "PersonalInfoResponse(" +
            "birth=$birth, " +
            "email=$email, " +
            "emailAuth=$emailAuth, " +
            "phoneNumber=$phoneNumber, " +
            "smsAuth=$smsAuth, " +
            "gender=$gender, " +
            "snsTypeList=$snsTypeList, " +
            "address=$address, " +
            "isPrivacyDetailAgreed=$isPrivacyDetailAgreed" +
            ")"
    }
}
