/*
 * Same shape as the other holders; only the class type distinguishes it.
 */
package app.repository.holder

import app.chat.ChatSource

class LocalRepositoryHolder(val repository: ChatSource)
