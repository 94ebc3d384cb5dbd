/*
 * Exposes a flow of nullable bottom banners as a flow of Optional banners, routing each upstream
 * value through BottomBannerCollector.
 */
package app.usecase

import show.grip.domain.model.BottomBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Optional

class BottomBannerFlow(
    private val upstream: Flow<BottomBanner?>
) : Flow<Optional<BottomBanner>> {

    override suspend fun collect(collector: FlowCollector<Optional<BottomBanner>>) {
        // Each collect call starts a fresh collection of the upstream flow, wrapped around the
        // caller's collector.
        upstream.collect(
            BottomBannerCollector<BottomBanner?>( collector )
        )
    }
}
