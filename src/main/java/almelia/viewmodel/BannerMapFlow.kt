/*
 * Unwraps each banner from a BannerFlow; get() cannot fail here because BannerFlow emits only
 * present optionals.
 */
package almelia.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.domain.model.LoginBanner

class BannerMapFlow(private val source: BannerFlow) : Flow<LoginBanner> {
    override suspend fun collect(collector: FlowCollector<LoginBanner>) {
        source.collect { collector.emit(it.get()) }
    }
}
