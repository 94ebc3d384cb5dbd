package apierror

/**
 * The session is no longer valid; the user is told to sign in again.
 */
class AuthException(message: String? = null) : Exception(message)
