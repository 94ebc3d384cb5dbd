/*
 * Models the shorts section of the profile home as a title, a count and a list of shorts items.
 */
package profilehome

import co.dalleno.profile.data.model.ProfileResourceStateData

/**
 * 숏츠 데이터
 */
data class ProfileHomeShortsData(
    val title: String,
    val count: Int,
    val shortsList: List<ShortsItem>
) {
    /**
     * count is stored apart from shortsList, so the two sizes can differ; each item has its own
     * publish, punish and resource-state values.
     */
    data class ShortsItem(
        val shortsId: String,
        val coverUrl: String,
        val videoUrl: String,
        val viewCount: Long,
        val isPunished: Boolean,
        val isPublished: Boolean,
        val resourceState: ProfileResourceStateData
    )
}
