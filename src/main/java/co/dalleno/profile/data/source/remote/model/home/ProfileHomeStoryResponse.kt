/*
 * Models one profile home story; missing fields default to empty strings and zero.
 */
package co.dalleno.profile.data.source.remote.model.home

import androidx.annotation.Keep

@Keep
data class ProfileHomeStoryResponse(
    val storyId: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val createdAt: Long = 0L
)
