/*
 * One menu item: title, optional icon, badge, video and scheme, its type, and recommended channel
 * menus.
 */
package app.model7

import show.grip.domain.model.MenuType

data class MenuEntry(
    val menuSeq: Int,
    val title: String,
    val iconImageUrl: String?,
    val badgeImageUrl: String?,
    val videoUrl: String?,
    val scheme: String?,
    val menuType: MenuType,
    val recommendChannelMenus: List<RecommendChannelMenu>,
)
