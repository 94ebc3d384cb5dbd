package app.discover.nearby

import app.model4.ContentShareModel

/**
 * Card model of a nearby entry: the map image, the user's address as title (label and title shown
 * only when an address is known) and a click that hands the entry to the item's click handler.
 */
class NearbyContentItemHolder(item: NearbyContentItem) : ContentShareModel {
    private val title: CharSequence = item.address
    private val imageUrl: String = item.discoverEntryNearbyContent.mapImageUrl
    private val clickAction: () -> Unit = { item.onClick(item.discoverEntryNearbyContent) }

    override fun isLabelVisible(): Boolean = title.isNotEmpty()

    override fun getClickAction(): Any = clickAction

    override fun getTitle(): CharSequence = title

    override fun getImageUrl(): String = imageUrl
}
