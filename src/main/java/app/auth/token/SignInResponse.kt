package app.auth.token

/**
 * Tokens of a sign-in as the token use cases read them; [expiresAt] is an ISO-8601 instant, blank
 * when unknown.
 */
data class SignInResponse(
    val refreshToken: String,
    val expiresAt: String,
)
