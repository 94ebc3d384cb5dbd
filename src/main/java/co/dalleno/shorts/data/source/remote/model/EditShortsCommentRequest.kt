/*
 * Carries only the replacement text for an edited comment.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class EditShortsCommentRequest(
    val content: String,
)
