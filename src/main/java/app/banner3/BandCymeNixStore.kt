package app.banner3

import bannermodel.BandBanner
import show.grip.data.cache.entity.BandCymeNixEntity
import app.datastore.TickFlowHolder

class BandCymeNixStore(val dao: TickFlowHolder) : ItemsLoadedCallback {

    /**
     * Every loaded banner is written in one batch through insertAll; an empty list inserts
     * nothing.
     */
    override fun onItemsLoaded(banners: ArrayList<BandBanner>) {
        val entityList = banners.map { it.toEntity }
        dao.events.insertAll(entityList)
    }

    /**
     * Field order must match the BandCymeNixEntity constructor parameters.
     */
    private val BandBanner.toEntity: BandCymeNixEntity
        inline get() = BandCymeNixEntity(
            stringId, image, body, contentType, routerUri,
            baseTime, startTime, endTime, displayOrder
        )
}
