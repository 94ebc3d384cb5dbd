/*
 * Stores a recommended channel menu's title and image URL and maps both unchanged into the domain
 * RecommendChannelMenu.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.RecommendChannelMenu

@Keep
data class RecommendChannelMenuAttribute(
    val title: String,
    val imageUrl: String,
) {

    fun toDomainModel(): RecommendChannelMenu {
        return RecommendChannelMenu(
            title = title,
            imageUrl = imageUrl,
        )
    }
}
