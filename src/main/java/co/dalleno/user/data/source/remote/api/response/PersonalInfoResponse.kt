/*
 * Maps the server's personal-info JSON into the cached entity form: Gson fills the fields, and
 * toEntity converts them once for the cache layer.
 */
package co.dalleno.user.data.source.remote.api.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import co.dalleno.common.type.Gender
import grip.domain.sns.model.GripSnsType
import show.grip.data.cache.entity.PersonalInfoCacheEntity

@Keep
data class PersonalInfoResponse(
    val birth: String? = null,
    val email: String? = null,
    val emailAuth: Boolean = false,
    val phoneNumber: String? = null,
    val smsAuth: Boolean = false,
    val gender: String = "",
    val snsTypeList: List<String> = emptyList(),
    val address: String? = null,
    @SerializedName("privacyDetailAgreed")
    val isPrivacyDetailAgreed: Boolean = false
) {
    /**
     * Renames as it copies: smsAuth becomes phoneNumberAuth and address becomes deliveryAddress.
     * The raw gender code and every SNS type string are converted through their lookup functions,
     * and the list keeps its order and length.
     */
    fun toEntity(): PersonalInfoCacheEntity {
        return PersonalInfoCacheEntity(
            birth = birth,
            email = email,
            emailAuth = emailAuth,
            phoneNumber = phoneNumber,
            phoneNumberAuth = smsAuth,
            gender = Gender.fromCode(gender),
            snsTypeList = snsTypeList.map { GripSnsType.fromValue(it) },
            deliveryAddress = address,
            isPrivacyDetailAgreed = isPrivacyDetailAgreed
        )
    }
}
