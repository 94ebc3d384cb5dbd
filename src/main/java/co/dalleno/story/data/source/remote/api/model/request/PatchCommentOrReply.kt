/*
 * Carries the replacement text sent when patching a comment or reply.
 */
package co.dalleno.story.data.source.remote.api.model.request

import androidx.annotation.Keep

@Keep
data class PatchCommentOrReply(
    val content: String,
)
