/*
 * Value holder of snsType, accessToken and profile fields; birth, email and phoneNumber may be
 * null.
 */
package sns.domain

data class AddSnsDomain(
    val snsType: String,
    val accessToken: String,
    val birth: String?,
    val email: String?,
    val force: Boolean,
    val gender: String,
    val phoneNumber: String?,
    val smsAuth: Boolean,
)
