/*
 * Builds a ChatMessage from three combined values: the text is messageRaw trimmed, p2 and p1 fill
 * the next two string fields, the fourth field is p1 followed by the current millisecond time, and
 * p3 is unwrapped to its list or null.
 */
package live.viewmodel2

import app.model7.ChatMessage
import java.util.Optional
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType

class InteractionMessageCombiner<T1, T2, T3, R>(
    private val messageRaw: String?
) : io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R> {

    /**
     * messageRaw must be non-null by the time this runs, because the !! throws
     * NullPointerException otherwise.
     */
    override fun apply(p1: T1, p2: T2, p3: T3): R {
        @Suppress("UNCHECKED_CAST")
        return ChatMessage(
            messageRaw!!.trim(),
            p2 as String,
            p1 as String,
            p1 + System.currentTimeMillis(),
            System.currentTimeMillis(),
            IconType.UNKNOWN,
            null,
            null,
            MessageType.NORMAL,
            (p3 as Optional<List<Nothing>>).orElse(null),
            null
        ) as R
    }
}
