package app.usecase

import app.convert.toOptional
import kotlinx.coroutines.flow.FlowCollector
import show.grip.domain.model.BandBanner
import java.util.Optional

/**
 * Adapts a plain banner collector into an Optional-emitting one, wrapping each banner on emit; no
 * banner (null) becomes an empty Optional.
 */
internal class OptionalBannerCollector(
    private val collector: FlowCollector<Optional<BandBanner>>
) : FlowCollector<BandBanner?> {

    override suspend fun emit(value: BandBanner?) {
        collector.emit(value.toOptional())
    }

}
