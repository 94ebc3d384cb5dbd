package apierror

import android.content.Context
import co.dalleno.common.error.model.PassObject

/**
 * An HTTP error answer of the API: the status code, the log message, the message the server sent
 * for the user, and the server's pass object (for flows that continue elsewhere, such as sign-in).
 */
class ApiException(
    val code: Int,
    message: String?,
    val serverErrorMessage: String,
    val passObject: PassObject?,
) : Exception(message) {

    /** The HTTP status code (the same value as [code]). */
    val statusCode: Int
        get() = code

    /** The text to show the user: the server's message, which may be empty. */
    fun getErrorMessage(context: Context): String = serverErrorMessage
}
