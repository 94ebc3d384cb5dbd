/*
 * Adapts a collector of Optional banners so it can collect nullable banners, converting each value
 * with toOptional before emitting it downstream.
 */
package app.usecase

import app.convert.toOptional
import show.grip.domain.model.BandBanner
import kotlinx.coroutines.flow.FlowCollector
import java.util.Optional

class BandBannerFilter<T>(
    private val downstream: FlowCollector<Optional<BandBanner>>
) : FlowCollector<BandBanner?> {

    override suspend fun emit(value: BandBanner?) {
        // Emission suspends until the downstream collector has handled the value.
        downstream.emit(value.toOptional())
    }
}
