package app.auth4

/** The SNS providers a sign-in result comes from. */
enum class AuthProvider {
    GOOGLE,
    KAKAO,
    FACEBOOK,
}
