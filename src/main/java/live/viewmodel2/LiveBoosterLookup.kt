/*
 * Maps a seller id to the live booster result from the banner repository, passing it through map
 * with BoosterBannerDomain.of.
 */
package live.viewmodel2

import app.booster3.BoosterBannerRepository
import booster.domain.BoosterBannerDomain

class LiveBoosterLookup(private val repository: BoosterBannerRepository) : Function1<String,Any> {

    override fun invoke(sellerId: String): Any {
        // A null holder throws UninitializedPropertyAccessException before any repository call is
        // made.
        val liveBooster = repository.liveBoosterHolder
            ?: throw UninitializedPropertyAccessException("lateinit property getLiveBooster has not been initialized")
        val banners = liveBooster.boosterRepository.observeLiveBooster(sellerId)
        return banners.map(BoosterBannerDomain.Companion::of)
    }
}
