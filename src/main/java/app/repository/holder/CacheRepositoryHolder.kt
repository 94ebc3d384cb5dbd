/*
 * Wraps a single ChatSource, exposed unchanged through the read-only repository property.
 */
package app.repository.holder

import app.chat.ChatSource

class CacheRepositoryHolder(val repository: ChatSource)
