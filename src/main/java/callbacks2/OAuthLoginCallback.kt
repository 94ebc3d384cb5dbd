/*
 * Wraps a token callback as a Function2 object and passes the token and error through unchanged.
 */
package callbacks2

import com.kakao.sdk.auth.model.OAuthToken

internal class OAuthLoginCallback(
    private val callback: (OAuthToken?, Throwable?) -> Unit
) : Function2<OAuthToken?, Throwable?, Unit> {

    override fun invoke(token: OAuthToken?, throwable: Throwable?) {
        callback(token, throwable)
    }
}
