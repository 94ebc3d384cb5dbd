/*
 * Lets a collector of Optional bottom banners receive nullable banners, converting each value with
 * toOptional before passing it on.
 */
package app.usecase

import app.convert.toOptional
import show.grip.domain.model.BottomBanner
import kotlinx.coroutines.flow.FlowCollector
import java.util.Optional

class BottomBannerCollector<T>(
    private val downstream: FlowCollector<Optional<BottomBanner>>
) : FlowCollector<BottomBanner?> {

    override suspend fun emit(value: BottomBanner?) {
        // The downstream emit suspends this call until the value has been handled.
        downstream.emit( value.toOptional() )
    }
}
