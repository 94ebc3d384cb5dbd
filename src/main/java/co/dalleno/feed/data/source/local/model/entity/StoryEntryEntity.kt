/*
 * Immutable record of one story entry with its images, product ids, tags, like and comment counts
 * and an isLike flag. Its reservation may be null, and the empty companion object can host
 * extension functions.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

@Keep
data class StoryEntryEntity(
    val entryId: Long,
    val storyId: String,
    val images: List<String>,
    val productIdList: List<String>,
    val likeCount: Int,
    val commentCount: Int,
    val isLike: Boolean,
    val description: String,
    val publishType: String,
    val isAllowComment: Boolean,
    val createdAt: Long,
    val tags: List<String>,
    val reservation: ReservationEntryEntity?,
) {
    companion object
}
