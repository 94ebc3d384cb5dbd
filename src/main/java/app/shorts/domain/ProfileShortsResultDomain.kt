/*
 * Domain value for a shorts item listed on a profile, matching the own-shorts record plus a pinned
 * flag.
 */
package app.shorts.domain

import show.grip.domain.model.ResourceState

data class ProfileShortsResultDomain(
    val shortsId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String?,
    val viewCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val pinned: Boolean,
    val resourceState: ResourceState,
) {
    /**
     * The empty companion lets factory extensions be declared on
     * ProfileShortsResultDomain.Companion.
     */
    companion object
}
