/*
 * Returns the repository's last booster banner observation for the given key, unchanged.
 */
package live.viewmodel2

import app.booster3.BoosterBannerRepository

class LastBoosterBannerObserver(private val repository: BoosterBannerRepository) : Function1<String,Any> {

    override fun invoke(key: String): Any = repository.observeLastBoosterBanner(key)
}
