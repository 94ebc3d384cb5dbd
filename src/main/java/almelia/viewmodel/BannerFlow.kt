/*
 * Wraps a flow of optional login banners and passes on only the present values, so collectors
 * never see an empty Optional.
 */
package almelia.viewmodel

import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.domain.model.LoginBanner

class BannerFlow(private val source: Flow<Optional<LoginBanner>>) : Flow<Optional<LoginBanner>> {
    override suspend fun collect(collector: FlowCollector<Optional<LoginBanner>>) {
        source.collect { if (it.isPresent) collector.emit(it) }
    }
}
