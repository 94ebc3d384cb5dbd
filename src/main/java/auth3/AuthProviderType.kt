package auth3

import app.auth4.AuthProvider

/**
 * The SNS provider of a sign-in, as the screens handle it. code is the provider's name in the
 * grip API's sns_type (the same codes as GripSnsType).
 */
enum class AuthProviderType(val code: String) {
    KAKAO("kakao"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    LINE("line"),
    ;

    object ProviderConverter {
        fun convert(provider: AuthProvider): AuthProviderType = when (provider) {
            AuthProvider.GOOGLE -> GOOGLE
            AuthProvider.KAKAO -> KAKAO
            AuthProvider.FACEBOOK -> FACEBOOK
        }
    }
}
