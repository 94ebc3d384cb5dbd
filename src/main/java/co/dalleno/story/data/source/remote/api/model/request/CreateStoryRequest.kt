/*
 * Carries a new story's description, image paths, product IDs, tags, push flag and optional
 * reservation start and ID.
 */
package co.dalleno.story.data.source.remote.api.model.request

import androidx.annotation.Keep

@Keep
data class CreateStoryRequest(
    val description: String,
    val imagePaths: List<String>,
    val productIds: List<String>,
    val tags: List<String>,
    val push: Boolean,
    val reservationStart: Long?,
    val reservationId: String?,
)
