/*
 * Wraps GripLogger in an SDK listener that merges each user event's name and values into one
 * Bundle.
 */
package welvevia

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics2.GripLogger
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener

/**
 * WelveVia user event를 GripLogger로 forward합니다.
 * 이벤트명은 "bb_event_name" 파라미터로 붙여서 일관되게 전달합니다.
 */

class UserEventForwarder(
    private val gripLogger: GripLogger
) {
    val listener: UserEventListener = UserEventListener { userEvent: UserEvent ->
        val values = userEvent.values
        // Null values still log the event name alone.
        val valuesBundle: Bundle = if (values != null) {
            bundleOf(*values.toList().toTypedArray())
        } else {
            Bundle()
        }

        val bundle = Bundle()
        bundle.putString("bb_event_name", userEvent.name)
        // Values are added after the name, so a value keyed bb_event_name overwrites it.
        bundle.putAll(valuesBundle)
        gripLogger.logWelvevia(bundle)
    }
}
