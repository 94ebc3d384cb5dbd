/*
 * Holds a titled list of profile home shorts. count is its own field, so nothing here makes it
 * equal shortsList's size.
 */
package profile.home.domain

import show.grip.domain.model.ResourceState

data class ProfileHomeShortsDomain(
    val title: String,
    val count: Int,
    val shortsList: List<ShortsItem>,
) {
    data class ShortsItem(
        val shortsId: String,
        val coverUrl: String,
        val videoUrl: String,
        val viewCount: Long,
        val isPunished: Boolean,
        val isPublished: Boolean,
        val resourceState: ResourceState,
    )
}
