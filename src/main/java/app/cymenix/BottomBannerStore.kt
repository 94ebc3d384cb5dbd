/*
 * Converts banner domain objects into cache entities and pushes them, as one list, onto the
 * holder's events flow.
 */
package app.cymenix

import app.datastore.ToggleFlowHolder
import app.banner5.BottomBannerDomain
import show.grip.data.cache.entity.BottomCymeNixEntity

class BottomBannerStore(
    private val dao: ToggleFlowHolder
) : BottomBannerSaver {

    override fun saveBanners(banners: ArrayList<BottomBannerDomain>) {
        // heightPx and widthPx map to height and width; an empty input still emits an empty list.
        val entities = banners.map { item ->
            BottomCymeNixEntity(
                height = item.heightPx,
                bannerId = item.id,
                imageUrl = item.imageUrl,
                scheme = item.scheme,
                width = item.widthPx
            )
        }
        dao.events.tryEmit(entities)
    }
}
