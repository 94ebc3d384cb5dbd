/*
 * Turns a throwable into a user-facing string from the app's resources. Connection-level failures
 * share one network message, auth failures get a session message, API errors supply their own
 * text, and silent errors yield null so nothing is shown.
 */
package app.neterror

import android.content.Context
import apierror.ApiException
import apierror.AuthException
import apierror.SilentException
import show.grip.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class NetworkErrorMessageMapper(
    private val context: Context
) : ErrorMessageConverter {

    override fun getErrorMessage(throwable: Throwable): String? {
        val ctx = context
        // Branches are tested top to bottom, so a throwable matching several types gets the first;
        // anything unlisted falls to the unknown-error string.
        return when (throwable) {
            is UnknownHostException -> ctx.getString(R.string.ErrorTranslation_NetworkError)
            is NoRouteToHostException -> ctx.getString(R.string.ErrorTranslation_NetworkError)
            is SocketTimeoutException -> ctx.getString(R.string.ErrorTranslation_NetworkError)
            is ConnectException -> ctx.getString(R.string.ErrorTranslation_NetworkError)
            is SSLHandshakeException -> ctx.getString(R.string.ErrorTranslation_NetworkError)
            is AuthException -> ctx.getString(R.string.ErrorParser_Error_SessionIdInvalid)
            is ApiException -> throwable.getErrorMessage(ctx)
            is SilentException -> null
            else -> ctx.getString(R.string.ErrorTranslation_UnknownError)
        }
    }
}
