/*
 * Kept data holder carrying a single string result.
 */
package co.dalleno.share.data.source.remote

import androidx.annotation.Keep

@Keep
data class InvitationShareResponse(
    val result: String
)
