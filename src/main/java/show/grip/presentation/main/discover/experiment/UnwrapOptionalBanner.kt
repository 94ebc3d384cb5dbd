/*
 * Converts an Optional banner to a nullable one: empty becomes null, otherwise the held banner.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional
import show.grip.domain.model.BandBanner

object UnwrapOptionalBanner : (Optional<BandBanner>) -> BandBanner? {
    override fun invoke(p0: Optional<BandBanner>): BandBanner? = p0.orElse(null)
}
