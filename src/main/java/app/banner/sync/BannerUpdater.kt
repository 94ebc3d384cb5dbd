package app.banner.sync

import banddata.BandBannerEntity
import banddomain.BandBannerData
import bandupdate.BandBannerRepositoryHolder
import banner.BannerData
import app.banner5.BottomBannerDomain
import bottomupdate.BottomBannerRepositoryHolder
import app.banner.FloatingBannerData
import floatingdomain.FloatingBannerDomain
import floatingupdate.FloatingBannerRepositoryHolder
import app.banner2.SignBannerData
import app.banner6.SignBannerDomain
import signupdate.SignBannerRepositoryHolder

/**
 * The four holders are lateinit, so each one must be assigned before its update method runs, or
 * that call throws UninitializedPropertyAccessException.
 */
class BannerUpdater {
    lateinit var updateAllBandBanners: BandBannerRepositoryHolder
    lateinit var updateAllBottomBanners : BottomBannerRepositoryHolder
    lateinit var updateAllFloatingBanners: FloatingBannerRepositoryHolder
    lateinit var updateAllSignBanners: SignBannerRepositoryHolder

    fun updateAllBandBanners(bandBanners: ArrayList<BandBannerData>) {
        // Each entry is copied field by field into the band entity; an empty input list still
        // reaches update as an empty list.
        val converted = bandBanners.map {
            BandBannerEntity(
                id = it.id,
                title = it.title,
                imageUrl = it.imageUrl,
                type = it.type,
                linkUrl = it.linkUrl,
                startAt = it.startAt,
                endAt = it.endAt,
                backgroundColor = it.backgroundColor,
                sortOrder = it.sortOrder
            )
        }
        // The mapped list is wrapped in a new ArrayList because map returns a read-only List while
        // update takes an ArrayList.
        updateAllBandBanners.repository.update(ArrayList(converted))
    }

    fun updateAllBottomBanners(bottomBanners: ArrayList<BottomBannerDomain>) {
        val converted = bottomBanners.map {
            // Bottom banners carry only id, image, link and size, so no title, schedule or sort
            // order reaches the repository.
            BannerData(
                id = it.id,
                imageUrl = it.imageUrl,
                linkUrl = it.linkUrl,
                width = it.width,
                height = it.height

            )
        }
        updateAllBottomBanners.repository.update(
            ArrayList(converted)
        )
    }


    /**
     * Floating banners copy the same nine fields as band banners, including startAt, endAt and
     * sortOrder.
     */
    fun updateAllFloatingBanners(floatingBanners: ArrayList<FloatingBannerDomain>) {
        val converted = floatingBanners.map {
            FloatingBannerData(
                id = it.id,
                title = it.title,
                imageUrl = it.imageUrl,
                type = it.type,
                linkUrl = it.linkUrl,
                startAt = it.startAt,
                endAt = it.endAt,
                backgroundColor = it.backgroundColor,
                sortOrder = it.sortOrder
            )
        }
        updateAllFloatingBanners.repository.update(ArrayList(converted))
    }

    fun updateAllSignBanners(signBanners: ArrayList<SignBannerDomain>) {
        val converted = signBanners.map {
            // Sign banners keep size and the startAt and endAt window but have no title, type or
            // sortOrder.
            SignBannerData(
                id = it.id,
                imageUrl = it.imageUrl,
                linkUrl = it.linkUrl,
                width = it.width,
                height = it.height,
                startAt = it.startAt,
                endAt = it.endAt
            )
        }
        updateAllSignBanners.repository.update(ArrayList(converted))
    }
}
