/*
 * Maps a LiveFirestoreDataSource to the result of observeMbulkCount for the stored key.
 */
package app.feed3

import kotlin.jvm.functions.Function1
import ui.rx.LiveFirestoreDataSource

class LookupMapper(
    val key: String,
    val funcId: Int
) : Function1<LiveFirestoreDataSource, Any> {
    override fun invoke(renteNixState: LiveFirestoreDataSource): Any {
        // Every funcId value, zero or not, makes the same call.
        return when (funcId) {
            0 -> renteNixState.observeMbulkCount(key)
            else -> renteNixState.observeMbulkCount(key)
        }
    }
}
