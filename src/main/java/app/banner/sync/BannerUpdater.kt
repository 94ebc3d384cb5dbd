package app.banner.sync

import app.banner.FloatingBannerData
import app.banner10.BandBannerDomain
import app.banner2.SignBannerData
import app.banner3.BandCymeNixStore
import app.banner4.LoginBannerRepository
import app.banner5.BottomBannerDomain
import app.banner6.SignBannerDomain
import app.core.callback.CymeNixStore
import app.cymenix.BottomBannerStore
import show.grip.domain.model.BandBanner

/**
 * Each update hands its whole list to one store, which replaces the cached list of that kind.
 */
class BannerUpdater(
    private val bandBannerStore: BandCymeNixStore,
    private val bottomBannerStore: BottomBannerStore,
    private val floatingBannerStore: CymeNixStore,
    private val signBannerStore: LoginBannerRepository,
) {

    fun updateAllBandBanners(bandBanners: List<BandBannerDomain>) {
        // Each entry is copied field by field into the band banner; an empty input list still
        // reaches the store as an empty list.
        val converted = bandBanners.map {
            BandBanner(
                bannerId = it.id,
                scheme = it.scheme,
                title = it.title,
                bannerType = it.bannerType,
                bgColor1 = it.firstBackgroundColor,
                bgColor2 = it.secondBackgroundColor,
                textColor = it.textColor,
                imageUrl = it.imageUrl,
                displayDayTerm = it.displayDayTerm
            )
        }
        // The mapped list is wrapped in a new ArrayList because map returns a read-only List while
        // the store takes an ArrayList.
        bandBannerStore.onItemsLoaded(ArrayList(converted))
    }

    fun updateAllBottomBanners(bottomBanners: List<BottomBannerDomain>) {
        // Bottom banners carry only id, scheme, image and size, so no title, colours or display
        // term reach the store.
        bottomBannerStore.saveBanners(
            ArrayList(bottomBanners)
        )
    }


    /**
     * Floating banners carry the same nine fields as band banners, including the colours and
     * displayDayTerm.
     */
    fun updateAllFloatingBanners(floatingBanners: List<FloatingBannerData>) {
        floatingBannerStore.accept(ArrayList(floatingBanners))
    }

    fun updateAllSignBanners(signBanners: List<SignBannerDomain>) {
        val converted = signBanners.map {
            // Sign banners keep size and both background colours but have no title, type or
            // display term.
            SignBannerData(
                id = it.id,
                scheme = it.scheme,
                imageUrl = it.imageUrl,
                widthPx = it.widthPx,
                heightPx = it.heightPx,
                firstBackgroundColor = it.firstBackgroundColor,
                secondBackgroundColor = it.secondBackgroundColor
            )
        }
        signBannerStore.onItemsReceived(ArrayList(converted))
    }
}
