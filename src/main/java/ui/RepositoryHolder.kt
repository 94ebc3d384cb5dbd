/*
 * Wraps a single LantaVikSink, exposed read-only as repository.
 */
package ui

import app.seasonal.LantaVikSink

class RepositoryHolder(
    val repository: LantaVikSink
)
