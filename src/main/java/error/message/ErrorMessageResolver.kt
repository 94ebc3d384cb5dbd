/*
 * Maps a Throwable to a message string for the user. The five network exception types give
 * error_network and AuthException gives error_auth. AppException uses its own message when
 * present, and anything unmatched gives error_generic.
 */
package error.message

import android.content.Context
import android.text.TextUtils
import app.analytics.AppException
import apierror.ApiException
import apierror.AuthException
import show.grip.R
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class ErrorMessageResolver(val context: Context) : ThrowableMessageMapper {

    override fun toMessage(throwable: Throwable): String {
        // when takes the first branch that matches, so a subclass of a type listed earlier gets
        // that earlier branch.
        return when (throwable) {
            is UnknownHostException -> context.getString(R.string.error_network)
            is NoRouteToHostException -> context.getString(R.string.error_network)
            is SocketTimeoutException -> context.getString(R.string.error_network)
            is ConnectException -> context.getString(R.string.error_network)
            is SSLHandshakeException -> context.getString(R.string.error_network)
            is ApiException -> if (!TextUtils.isEmpty(throwable.getErrorMessage(context)))
                // An ApiException whose error message is null or empty falls back to
                // error_network. getErrorMessage is called twice: once for the test and once for
                // the value.
                throwable.getErrorMessage(context)
            else
                context.getString(R.string.error_network)
            is AuthException -> context.getString(R.string.error_auth)
            is AppException -> throwable.message ?: context.getString(R.string.error_generic)

            else -> context.getString(R.string.error_generic)
        }

    }
}
