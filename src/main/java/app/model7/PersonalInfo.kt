/*
 * Groups a user's profile details; as a data class it gets equals, hashCode, toString and copy
 * over all nine properties.
 */
package app.model7

import co.dalleno.common.type.Gender
import grip.domain.sns.model.GripSnsType

data class PersonalInfo(
    val birth: String?,
    val email: String?,
    val emailAuth: Boolean,
    val phoneNumber: String?,
    val phoneNumberAuth: Boolean,
    val gender: Gender,
    val snsTypes: List<GripSnsType>,
    val address: String?,
    val isPrivacyDetailAgreed: Boolean
)
