/*
 * Carries a channel's name and profile image and maps them onto a RecommendChannelMenuAttribute.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.entities.RecommendChannelMenuAttribute

@Keep
data class RecommendChannelInfoResponse(
    val userName: String = "",
    val profileUrl: String = ""
){
    /**
     * The user name becomes the title and the profile URL the image URL.
     */
    fun toAttribute(): RecommendChannelMenuAttribute {
        return RecommendChannelMenuAttribute(
            title = userName,
            imageUrl = profileUrl
        )
    }
}
