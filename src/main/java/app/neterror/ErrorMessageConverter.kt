package app.neterror

/**
 * Turns an error into the text shown to the user; null means no message is shown.
 */
interface ErrorMessageConverter {
    fun getErrorMessage(throwable: Throwable): String?
}
