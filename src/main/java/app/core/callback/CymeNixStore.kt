package app.core.callback

import app.banner.FloatingBannerData
import app.datastore.SignalFlowHolder
import show.grip.data.cache.entity.BandCymeNixEntity

/**
 * Turns downloaded banners into cache entities and stores them as the cached list in one call.
 */
class CymeNixStore(dao: SignalFlowHolder) : ListConsumer<FloatingBannerData> {
    private val bannerDao = dao

    override fun accept(banners: ArrayList<FloatingBannerData>) {
        // The fields are passed by position, so this order must match the BandCymeNixEntity
        // constructor.
        val cacheBandList = banners.map {
            val imageUrl = it.imageUrl
            val bandcolor = it.firstBackgroundColor
            val displayDayTerm = it.displayDayTerm
            val bannerId = it.id
            val bandbannerRaw = it.scheme
            val description = it.title
            // bannerType is stored in the entity's index slot.
            val index = it.bannerType
            val secondBackgroundColor = it.secondBackgroundColor
            val textColor = it.textColor
            BandCymeNixEntity(
                bannerId,
                bandbannerRaw,
                description,
                index,
                bandcolor,
                secondBackgroundColor,
                textColor,
                imageUrl,
                displayDayTerm
            )
        }
        // An empty list is still passed on and empties the cache.
        bannerDao.events.tryEmit(cacheBandList)
    }
}
