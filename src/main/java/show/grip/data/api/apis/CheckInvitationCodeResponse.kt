/*
 * Wraps a single Boolean result, which @Keep preserves through code shrinking.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CheckInvitationCodeResponse (
    val result: Boolean
)
