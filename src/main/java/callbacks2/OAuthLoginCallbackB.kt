/*
 * Adapts a token callback into a Function2 object and forwards both arguments as received.
 */
package callbacks2

import com.kakao.sdk.auth.model.OAuthToken

internal class OAuthLoginCallbackB(
    private val callback: (OAuthToken?, Throwable?) -> Unit
) : Function2<OAuthToken?, Throwable?, Unit> {

    override fun invoke(token: OAuthToken?, throwable: Throwable?) {
        callback(token, throwable)
    }
}
