package app.analytics

/**
 * Application exceptions
 */
class AppException : RuntimeException {

    constructor(message: String) : super(message)

    // the second argument is ignored
    constructor(message: String?, ignored: Int) : super(message)
}
