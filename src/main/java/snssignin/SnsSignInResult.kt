/*
 * Holds an SNS sign-in's result. Success is the only case declared: birth is required and the
 * contact details are nullable.
 */
package snssignin

import grip.domain.sns.model.GripSnsType

/** The answer of an SNS sign-in. */
sealed class SnsSignInResult {
    class Success(
        val snsType: GripSnsType,
        val birth: String,
        val phoneNumber: String?,
        val email: String?,
        val gender: SnsAuthData.Gender,
        val profileUrl: String?,
    ) : SnsSignInResult()
}
