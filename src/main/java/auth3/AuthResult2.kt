/*
 * Represents a sign-in outcome as either a Success, carrying the token and user profile, or an
 * Error, carrying the provider type and exception. Mapper.fromData converts an app.auth4 result
 * into this type and converts the provider type in both branches. On success it also resolves the
 * gender and passes the other fields through by position.
 */
package auth3

import auth.AuthException

sealed class AuthResult2 {
    data class Success(
        val type: AuthProviderType,
        val accessToken: String,
        val userId: String,
        val profileUrl: String,
        val email: String?,
        val isEmailVerified: Boolean,
        val name: String,
        val birth: String?,
        val gender: Gender2,
        val phoneNumber: String?,
        val velroTo : List<String>,
        val isDefaultProfileImage : Boolean?
    ) : AuthResult2() {
        // userId is printed right after accessToken, without a label of its own
        override fun toString(): String =
            "Success(type=$type, accessToken=$accessToken$userId, profileUrl=$profileUrl, email=$email, isEmailVerified=$isEmailVerified, name=$name, birth=$birth, gender=$gender, phoneNumber=$phoneNumber, velroTo=$velroTo, isDefaultProfileImage=$isDefaultProfileImage)"
    }

    data class Error(
        val type: AuthProviderType,
        val exception: AuthException
    ) : AuthResult2()

    object Mapper {
        fun fromData(data: app.auth4.AuthResult2): AuthResult2 {
            return when (data) {
                is app.auth4.AuthResult2.Success -> {
                    val type = AuthProviderType.ProviderConverter.convert(data.type)
                    // If no Gender2 entry's authGender equals data.gender, the result is
                    // Gender2.UNKNOWN rather than an exception.
                    val gender = Gender2.values().firstOrNull { it.authGender == data.gender } ?: Gender2.UNKNOWN
                    // Arguments are positional, so their order must follow the Success
                    // constructor: data.id becomes userId and data.isDefaultProfile becomes
                    // isDefaultProfileImage.
                    Success(type, data.accessToken, data.id, data.profileUrl, data.email, data.isEmailVerified, data.name, data.birth, gender, data.phoneNumber, data.velroTo, data.isDefaultProfile)
                }

                is app.auth4.AuthResult2.Failure -> {
                    val type = AuthProviderType.ProviderConverter.convert(data.type)
                    Error(type, data.exception)
                }
            }

        }
    }
}
