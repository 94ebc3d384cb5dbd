/*
 * Models one API menu entry, with a default for each absent field, and turns it into a database
 * entity keyed by a caller-given id.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.data.database.entities.MenuEntryEntity
import show.grip.domain.model.MenuType

@Keep
data class MenuEntryResponse(
    val menuSeq: Int = 0,
    val row: Int = 0,
    val title: String = "",
    val scheme: String? = null,
    val iconImageUrl: String? = null,
    val badgeImageUrl: String? = null,
    val videoUrl: String? = null,
    val menuType: MenuType = MenuType.UNKNOWN,
    val recommendChannelInfos: List<RecommendChannelInfoResponse> = emptyList()
) {
    /**
     * Arguments are positional, so they must follow the MenuEntryEntity constructor order: scheme
     * comes after videoUrl and row comes last. Each recommend channel is converted with
     * toAttribute.
     */
    fun toEntity(entryId: Long): MenuEntryEntity = MenuEntryEntity(
        entryId,
        menuSeq,
        title,
        iconImageUrl,
        badgeImageUrl,
        videoUrl,
        scheme,
        menuType,
        recommendChannelInfos.map { it.toAttribute() },
        row
    )
}
