/*
 * Holds a shared string flow that replays the latest emitted value to every new collector.
 */
package app.flow.state

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class TokenHolder(unused: Int) {

    val tokenFlow: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

}
