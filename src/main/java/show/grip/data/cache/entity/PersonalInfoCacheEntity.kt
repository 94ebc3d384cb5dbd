/*
 * Caches a user's personal details, pairing the email and the phone number each with its own
 * authentication flag.
 */
package show.grip.data.cache.entity

import co.dalleno.common.type.Gender
import grip.domain.sns.model.GripSnsType
import androidx.annotation.Keep

@Keep
data class PersonalInfoCacheEntity(
    val birth: String?,
    val email: String?,
    val emailAuth: Boolean,
    val phoneNumber: String?,
    val phoneNumberAuth: Boolean,
    val gender: Gender,
    val snsTypeList: List<GripSnsType>,
    val deliveryAddress: String?,
    val isPrivacyDetailAgreed: Boolean,
) {
    companion object {
        @JvmField
        val INVALID = PersonalInfoCacheEntity(
            null, null, false, null, false, Gender.NOT_SET, emptyList(), null, false
        )
    }
}
