package apierror

/**
 * A failure the user is not told about.
 */
class SilentException(message: String? = null) : Exception(message)
