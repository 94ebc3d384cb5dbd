/*
 * Holds the parsed JSON for a profile's live section: a title, a count and a list of live entries,
 * each with media, stats, state flags and a nested user. Every parameter has a default, so Kotlin
 * gives each class a no-arg constructor and fields absent from the JSON keep those defaults.
 */
package co.dalleno.profile.data.source.remote.model.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import co.dalleno.profile.data.model.ContentTypeData
import co.dalleno.profile.data.model.ProfileResourceStateData

/**
 * Kept from shrinking because Gson matches fields without SerializedName to JSON keys by their
 * names.
 */
@Keep
data class ProfileHomeLiveResponse(
    val title: String = "",
    @SerializedName("liveList") val lives: List<Live> = listOf(),
    val contentCount: Int = 0,
) {
    /**
     * One live entry; its JSON boolean keys lack the "is" prefix, so SerializedName maps them.
     */
    @Keep
    data class Live(
        val contentId: String = "",
        val title: String = "",
        val contentType: ContentTypeData = ContentTypeData.UNKNOWN,
        val coverUrl: String = "",
        val duration: Long = 0L,
        val highlightDuration: Long = 0L,
        @SerializedName("highlight") val isHighlight: Boolean = false,
        @SerializedName("newMark") val isNewMark: Boolean = false,
        val dateStr: String = "",
        val createdAt: Long = 0L,
        val eventType: Long = 0L,
        val videoUrl: String = "",
        val viewCount: Long = 0L,
        val likeCount: Long = 0L,
        val user: User = User(),
        val resourceState: ProfileResourceStateData = ProfileResourceStateData.INVALID,
        @SerializedName("published") val isPublished: Boolean = false,
        @SerializedName("punished") val isPunished: Boolean = false,
    )

    /**
     * Author of a live entry.
     */
    @Keep
    data class User(
        val userId: String = "",
        val userTag: String = "",
        val userName: String = "",
        val profileUrl: String = "",
        @SerializedName("monthlySeller") val isMonthlySeller: Boolean = false,
    )
}
