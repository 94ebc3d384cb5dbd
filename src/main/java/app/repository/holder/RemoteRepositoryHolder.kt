/*
 * Holds one ChatSource; the distinct class keeps it apart from the other holders.
 */
package app.repository.holder

import app.chat.ChatSource

class RemoteRepositoryHolder(val repository: ChatSource)
