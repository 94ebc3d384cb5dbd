/*
 * Holds one local entry with a user profile, an introduction, a scheme and a video.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep

/**
 * Only profileUrl and sellerGrade may be null, and no field has a default, so every value must be
 * given.
 */
@Keep
data class ValnoLioEntryEntity(
    val entryId: Long,
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String?,
    val introduction: String,
    val scheme: String,
    val videoUrl: String,
    val videoCoverUrl: String,
    val sellerGrade: Int?
) {
    companion object
}
