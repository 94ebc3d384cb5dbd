package shorts.ui2

import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class BrabeLiaHolder(brabeLia: CommonBrabeLiaViewModel) {
    /**
     * Exposes the toast shower only through its CallbackSink type.
     */
    val brabeLia: CallbackSink = brabeLia
}
