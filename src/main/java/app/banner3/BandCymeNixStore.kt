package app.banner3

import show.grip.domain.model.BandBanner
import show.grip.data.cache.entity.BandCymeNixEntity
import app.datastore.TickFlowHolder

class BandCymeNixStore(val dao: TickFlowHolder) : ItemsLoadedCallback<BandBanner> {

    /**
     * Every loaded banner is written in one batch, replacing the cached list; an empty list
     * empties the cache.
     */
    override fun onItemsLoaded(banners: ArrayList<BandBanner>) {
        val entityList = banners.map { it.toEntity }
        dao.events.tryEmit(entityList)
    }

    /**
     * Field order must match the BandCymeNixEntity constructor parameters.
     */
    private val BandBanner.toEntity: BandCymeNixEntity
        inline get() = BandCymeNixEntity(
            bannerId, scheme, title, bannerType, bgColor1,
            bgColor2, textColor, imageUrl, displayDayTerm
        )
}
