/*
 * Keeps the latest invitation image URL in a SharedFlow that replays it to new collectors; a newer
 * emit replaces the old one.
 */
package invitation.cache

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class InvitationImageUrlCache(
    val invitationImageUrlCache: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ),
)
