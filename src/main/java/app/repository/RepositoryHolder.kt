/*
 * Holds a single Repository instance in a read-only property.
 */
package app.repository

import app.settings.audio.Repository

class RepositoryHolder(val repository: Repository)
