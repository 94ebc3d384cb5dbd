/*
 * Holds one LiveRepository, exposed as a public read-only property.
 */
package app.filter2

import app.data.LiveRepository

class RepositoryHolder(
    val repository: LiveRepository,
)
