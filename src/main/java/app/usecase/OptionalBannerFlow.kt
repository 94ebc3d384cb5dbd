/*
 * A cold Flow that collects the banner source on each collect call. It routes the source through
 * an OptionalBannerCollector so each banner reaches the caller wrapped.
 */
package app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.domain.model.BandBanner
import java.util.Optional

internal class OptionalBannerFlow(
    private val source: Flow<BandBanner?>
) : Flow<Optional<BandBanner>> {

    override suspend fun collect(collector: FlowCollector<Optional<BandBanner>>) {
        source.collect(OptionalBannerCollector(collector))
    }

}
