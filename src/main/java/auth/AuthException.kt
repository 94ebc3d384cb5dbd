package auth

/**
 * A failed sign-in with an SNS provider (cancelled, refused, or the provider's own error), carried
 * by a sign-in result's failure; the provider's error is its cause.
 */
class AuthException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
