/*
 * Builds a BannerUpdater over four stores, each backed by its own in-memory flow holder, and reads
 * the holders' event flows to see what each update wrote. Band banner domain objects must replace
 * the cached list wholesale, as entities carrying every field. Bottom banners keep id, scheme,
 * image URL and size. A holder whose store is not updated keeps its empty start value.
 */
package app.banner.sync

import app.banner10.BandBannerDomain
import app.banner3.BandCymeNixStore
import app.banner4.LoginBannerRepository
import app.banner5.BottomBannerDomain
import app.core.callback.CymeNixStore
import app.cymenix.BottomBannerStore
import app.datastore.RefreshFlowHolder
import app.datastore.SignalFlowHolder
import app.datastore.TickFlowHolder
import app.datastore.ToggleFlowHolder
import co.dalleno.common.type.BannerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.data.cache.entity.BottomCymeNixEntity

class BannerUpdaterTest {
    private val band = TickFlowHolder()
    private val bottom = ToggleFlowHolder()
    private val floating = SignalFlowHolder()
    private val sign = RefreshFlowHolder()
    /**
     * The holders are kept as fields so the tests can read what each store wrote; the floating
     * holder backs the CymeNixStore.
     */
    private val updater = BannerUpdater(
        BandCymeNixStore(band), BottomBannerStore(bottom), CymeNixStore(floating), LoginBannerRepository(sign),
    )

    @Test
    fun bandBannersReplaceTheCachedListFieldByField() = runBlocking {
        updater.updateAllBandBanners(listOf(bandBanner("old")))
        // The second update must replace the list, not append to it: only b1 may remain
        // afterwards.
        updater.updateAllBandBanners(listOf(bandBanner("b1")))

        // The entity takes the domain fields in order: id, scheme, title, type, both background
        // colors, text color, image URL and display day term.
        assertEquals(
            listOf(BandCymeNixEntity("b1", "grip://b1", "title", BannerType.VIDEO, "#111111", "#222222", "#333333", "https://img/b1", 3)),
            band.events.first(),
        )
        // the other caches keep their empty start value
        assertEquals(emptyList<BandCymeNixEntity>(), floating.events.first())
    }

    @Test
    fun bottomBannersKeepIdSchemeImageAndSize() = runBlocking {
        updater.updateAllBottomBanners(listOf(BottomBannerDomain("c1", null, "https://img/c1", 320, 50)))

        // A null scheme passes through as null.
        assertEquals(listOf(BottomCymeNixEntity("c1", null, "https://img/c1", 320, 50)), bottom.events.first())
    }

    /**
     * Scheme and image URL are derived from the id, so banners with different ids differ in those
     * fields too.
     */
    private fun bandBanner(id: String) = BandBannerDomain(
        id = id,
        scheme = "grip://$id",
        title = "title",
        bannerType = BannerType.VIDEO,
        firstBackgroundColor = "#111111",
        secondBackgroundColor = "#222222",
        textColor = "#333333",
        imageUrl = "https://img/$id",
        displayDayTerm = 3,
    )
}
