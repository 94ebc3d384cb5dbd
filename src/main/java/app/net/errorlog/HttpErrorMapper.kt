/*
 * Turns a failed call's Throwable into the error the caller sees. An HTTP error becomes an
 * ApiException carrying the status code, a formatted request/response log and the server's
 * message, while any other Throwable passes through unchanged. The server's JSON error body is
 * parsed with the injected Gson, and the log text is built by a RequestResponseLogger that this
 * class creates itself.
 */
package app.net.errorlog

import apierror.ApiException
import co.dalleno.common.error.model.GripHttpError
import com.google.gson.Gson
import timber.log.Timber as Logger
import okhttp3.Request
import retrofit2.HttpException

class HttpErrorMapper(
    private val gson: Gson
) {

    private val logCreator = RequestResponseLogger()

    fun toErrorResult(
        request: Request,
        throwable: Throwable,
    ): Throwable {
        return when (throwable) {
            is HttpException -> logCreator.let {
                try {
                    // parseHttpError catches its own parse exceptions and then returns a
                    // GripHttpError holding the HTTP status code and status message instead.
                    val error = parseHttpError(throwable)
                    val logMessage = it.buildLogMessage(request, error)
                    ApiException(
                        code = throwable.code(),
                        message = logMessage,
                        serverErrorMessage = error.message,
                        passObject = error.passObj
                    )
                } catch (error: Exception) {
                    // Reached if parsing or log building throws. The exception's message is used,
                    // falling back to the HTTP status message, for both message fields, and no
                    // pass object is attached.
                    val logMessage = throwable.message ?: throwable.message()
                    Logger.tag("GripHttpException")
                    Logger.d("intercept code=${throwable.code()}, message=$logMessage")

                    ApiException(
                        code = throwable.code(),
                        message = logMessage,
                        serverErrorMessage = logMessage,
                        passObject = null
                    )
                }
            }
            else -> {
                throwable
            }
        }
    }

    private fun parseHttpError(error: HttpException): GripHttpError {
        return try {
            gson.fromJson(error.response()?.errorBody()?.charStream(), GripHttpError::class.java)
        } catch (throwable: Exception) {
            Logger.tag("GripHttpException")
            Logger.d("toError code=${error.code()}, message=${throwable.message}")
            GripHttpError(
                status = error.code(),
                message = error.message()
            )
        }
    }
}
