/*
 * Carries only the text content of a new reply, nothing more.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class CreateShortsReplyRequest(
    val content: String
)
