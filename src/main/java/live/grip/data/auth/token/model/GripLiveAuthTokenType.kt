/*
 * Maps token type strings to enum entries; fromType matches exactly and case-sensitively, so
 * "bearer" or unknown input yields UNDEFINED.
 */
package live.grip.data.auth.token.model

import androidx.annotation.Keep

@Keep
internal enum class GripLiveAuthTokenType(val type: String) {
    UNDEFINED(""),
    BEARER("Bearer");

    companion object {
        fun fromType(type: String): GripLiveAuthTokenType =
            entries.firstOrNull { it.type == type } ?: UNDEFINED
    }
}
