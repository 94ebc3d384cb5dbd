/*
 * Lists token grant types, each paired with its wire string; UNDEFINED carries an empty one.
 */
package live.grip.data.auth.token.model

import androidx.annotation.Keep

@Keep
internal enum class GripLiveAuthTokenGrantType(val type: String) {
    UNDEFINED(""),
    AUTHORIZE_CODE("authorize_code"),
    REFRESH_TOKEN("refresh_token");

    companion object
}
