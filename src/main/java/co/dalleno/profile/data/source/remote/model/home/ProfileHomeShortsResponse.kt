/*
 * Holds the shorts section of a profile home screen as parsed from JSON: a title, a count and a
 * list of entries. Every property has a default, so Kotlin generates a no-argument constructor
 * that Gson can use, leaving absent keys at those defaults.
 */
package co.dalleno.profile.data.source.remote.model.home

import androidx.annotation.Keep
import co.dalleno.profile.data.model.ProfileResourceStateData
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileHomeShortsResponse(
    val title: String = "",
    val shortsList: List<Shorts> = emptyList(),
    val shortsCount: Int = 0
) {

    @Keep
    data class Shorts(
        val shortsSeq: Long = 0L,
        val shortsId: String = "",
        val streamName: String = "",
        val userSeq: Long = 0L,
        val resourceState: ProfileResourceStateData = ProfileResourceStateData.INVALID,
        val title: String = "",
        val description: String = "",
        val playbackUrl: String = "",
        val coverUrl: String = "",
        val commentCount: Int = 0,
        val likeCount: Int = 0,
        val productCount: Int = 0,
        val viewCount: Long = 0L,
        val regionCode: String = "",
        val duration: Long = 0L,
        val width: Int = 0,
        val height: Int = 0,
        val cloudEnvironment: String = "",
        val publishedAt: Long = 0L,
        val publishModifiedAt: Long = 0L,
        val deletedAt: Long? = null,
        val excludedAt: Long? = null,
        val createdAt: Long = 0L,
        val modifiedAt: Long = 0L,
        val tagList: List<String> = emptyList(),
        @SerializedName("published")
        val isPublished: Boolean = false,
        @SerializedName("punished")
        val isPunished: Boolean = false,
        @SerializedName("deleted")
        val isDeleted: Boolean = false,
        @SerializedName("excluded")
        val isExcluded: Boolean = false,
        @SerializedName("publishUpdated")
        val isPublishUpdated: Boolean = false,
        val reservationSeq: Long? = null,
        @SerializedName("pinned")
        val isPinned: Boolean = false,
    ) {
    }
}
