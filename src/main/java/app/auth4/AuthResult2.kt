/*
 * Represents a social sign-in result as either a Success, which holds the provider's token and
 * profile fields, or a Failure, which wraps an AuthException. SuccessFactory converts Google,
 * Kakao or Facebook SDK objects into a Success. Missing text becomes an empty string, and fields a
 * provider does not supply keep their defaults. Kakao fills the most fields. Facebook adds gender.
 * Google fills only the shared basics. Failure.from turns any throwable into a Failure for the
 * given provider.
 */
package app.auth4

import auth.AuthException
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import facebook.FacebookMeResponse

sealed class AuthResult2 {
    /**
     * Fields after name default to UNKNOWN, false, null or empty, so a converter only sets what
     * its provider supplies.
     */
    data class Success(
        val type: AuthProvider,
        val accessToken: String,
        val id: String,
        val profileUrl: String,
        val email: String?,
        val name: String,
        val gender: Gender2 = Gender2.UNKNOWN,
        val isEmailVerified: Boolean = false,
        val birth: String? = null,
        val phoneNumber: String? = null,
        val velroTo: List<String> = emptyList(),
        val isDefaultProfile: Boolean? = null,
    ) : AuthResult2() {
        /**
         * Each converter sets type to its own provider, and each returns a new Success.
         */
        object SuccessFactory {
            fun fromGoogle(account: GoogleSignInAccount): Success {
                // The token must be present and non-blank before building the result; otherwise
                // this throws IllegalArgumentException, which is what makes the later account.idToken!!
                // safe.
                requireNotNull(account.idToken?.takeIf { it.isNotBlank() }) {
                    "invalid id token"
                }
                // The Google ID token goes into accessToken, a missing id or name becomes an empty
                // string, and email stays null when absent.
                return Success(
                    type = AuthProvider.GOOGLE,
                    id = account.id ?: "",
                    email = account.email,
                    name = account.displayName ?: "",
                    profileUrl = account.photoUrl?.toString() ?: "",
                    accessToken = account.idToken!!
                )
            }

            /**
             * kakaoAccount may be null, and then every derived field falls back to null, false, an
             * empty string or UNKNOWN.
             */
            fun fromKakao(oAuthToken: OAuthToken, terms: UserServiceTerms, me: User): Success {
                val account = me.kakaoAccount
                val profile = account?.profile
                val isEmailVerifiedKakao = account?.isEmailVerified == true
                val birthYearKakao = account?.birthyear?.takeIf { it.isNotBlank() }
                val birthDayKakao = account?.birthday?.takeIf { it.isNotBlank() }
                // Birth is the year followed by the day only when both are non-blank, so "1990"
                // and "0115" give "19900115"; otherwise it is null.
                val birthDate = if (birthYearKakao != null && birthDayKakao != null) {
                    "${birthYearKakao}${birthDayKakao}"
                } else {
                    null
                }
                // Only agreed terms are kept, and a null list counts as no agreed
                // terms.
                val velroTo = (terms.serviceTerms ?: emptyList()).filter { it.agreed }.map { it.tag }
                // Any other value, including a null account or gender, maps to UNKNOWN.
                val gender = when (account?.gender) {
                    Gender.FEMALE -> Gender2.FEMALE
                    Gender.MALE -> Gender2.MALE
                    else -> Gender2.UNKNOWN
                }

                // phoneNumber falls back to an empty string while email stays null, and
                // isDefaultProfile stays null without a profile.
                return Success(
                    type = AuthProvider.KAKAO,
                    id = me.id?.toString() ?: "",
                    email = account?.email,
                    name = profile?.nickname ?: "",
                    profileUrl = profile?.profileImageUrl ?: "",
                    accessToken = oAuthToken.accessToken,
                    gender = gender,
                    isEmailVerified = isEmailVerifiedKakao,
                    birth = birthDate,
                    phoneNumber = account?.phoneNumber ?: "",
                    velroTo = velroTo,
                    isDefaultProfile = profile?.isDefaultImage
                )
            }

            fun fromFacebook(
                response: FacebookMeResponse,
                accessToken: AccessToken
            ): Success {
                // Facebook values are passed through without fallbacks, and birth, phone,
                // verification, terms and default-image keep their defaults.
                return Success(
                    type = AuthProvider.FACEBOOK,
                    id = response.id,
                    email = response.email,
                    name = response.name,
                    profileUrl = response.pictureDataUrl,
                    accessToken = accessToken.token,
                    // gender names are matched case-insensitively
                    gender = Gender2.entries.find { it.name.equals(response.gender, ignoreCase = true) }
                        ?: Gender2.UNKNOWN
                )
            }
        }
    }

    /**
     * Records which provider failed together with the exception.
     */
    data class Failure(
        val type: AuthProvider,
        val exception: AuthException
    ) : AuthResult2() {
        /**
         * Prints as Error(...) instead of the data-class default Failure(...).
         */
        override fun toString(): String = "Error(type=$type, exception=$exception)"

        /**
         * An AuthException is reused unchanged, so it is never wrapped twice; any other
         * throwable's message is copied into a new AuthException.
         */
        companion object {
            /** A provider's failure as a sign-in failure; the provider's error becomes the cause. */
            fun from(type: AuthProvider, throwable: Throwable): Failure =
                Failure(type, throwable as? AuthException ?: AuthException(throwable.message, throwable))
        }
    }
}
