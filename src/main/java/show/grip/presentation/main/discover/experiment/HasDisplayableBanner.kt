/*
 * True only when a banner is present and its displayDayTerm is not -1.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional
import show.grip.domain.model.BandBanner

object HasDisplayableBanner : (Optional<BandBanner>) -> Boolean {
    override fun invoke(p0: Optional<BandBanner>): Boolean {
        return p0.isPresent && p0.get().displayDayTerm != -1
    }
}
