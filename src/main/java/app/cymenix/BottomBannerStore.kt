package app.cymenix

import app.datastore.ToggleFlowHolder
import banner.BannerData
import show.grip.data.cache.entity.BottomCymeNixEntity

class BottomBannerStore(
    private val dao: ToggleFlowHolder
) : BottomBannerSaver {

    /**
     * Copies each banner field by field into a cache entity and hands the whole list to the store
     * in one call; an empty list is passed on as is.
     */
    override fun saveBanners(banners: ArrayList<BannerData>) {
        val entities = banners.map { item ->
            BottomCymeNixEntity(
                heightPx = item.heightPx,
                id = item.id,
                imageUrl = item.imageUrl,
                scheme = item.scheme,
                widthPx = item.widthPx
            )
        }
        dao.delegated(entities)
    }
}
