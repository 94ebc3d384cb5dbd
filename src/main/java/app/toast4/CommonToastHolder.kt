package app.toast4

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.events.CallbackSink

/**
 * Exposes the view model only through its CallbackSink type.
 */
class CommonToastHolder(commonBrabeLia: CommonBrabeLiaViewModel) {
    val commonBrabeLia: CallbackSink = commonBrabeLia
}
