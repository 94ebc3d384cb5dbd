/*
 * Holds one stored menu entry and converts it into the MenuEntry domain model, nested recommended
 * channel menu attributes included.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.MenuEntry
import show.grip.domain.model.MenuType

@Keep
data class MenuEntryEntity(

    val entryId: Long,

    val menuSeq: Int,

    val title: String,

    val iconImageUrl: String?,

    val badgeImageUrl: String?,

    val videoUrl: String?,

    val scheme: String?,

    val menuType: MenuType,

    val recommendChannelMenus: List<RecommendChannelMenuAttribute>,

    val row: Int,

    ) {
    /**
     * Fields are copied by name, but entryId and row are not passed on; each recommended channel
     * item is converted in order, so an empty list stays empty.
     */
    fun toDomainModel(): MenuEntry {
        return MenuEntry(
            menuSeq = menuSeq,
            title = title,
            iconImageUrl = iconImageUrl,
            scheme = scheme,
            badgeImageUrl = badgeImageUrl,
            videoUrl = videoUrl,
            menuType = menuType,
            recommendChannelMenus = recommendChannelMenus.map { it.toDomainModel() }
        )
    }
}
