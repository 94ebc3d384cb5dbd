/*
 * Callers must pass a non-empty Optional, since get() throws NoSuchElementException when empty.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional
import show.grip.domain.model.BandBanner

object UnwrapBanner : (Optional<BandBanner>) -> BandBanner {
    override fun invoke(p0: Optional<BandBanner>): BandBanner = p0.get()
}
