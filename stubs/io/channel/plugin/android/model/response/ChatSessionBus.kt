// Stand-in for the Channel Talk chat SDK's session event (no registry serves the SDK): a chat's
// reading state changed or was removed.
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.rest.Session

class ChatSessionBus(val session: Session, val removed: Boolean)
