/*
 * Keeps one Repository reference in a read-only val.
 */
package app.repository

import app.settings.audio.Repository

class RepositoryUser(val repository: Repository)
