/*
 * Wraps one batch sender as its repository, with no behavior.
 */
package app.autoplay.domain

import app.sync.BatchSender

class AutoPlayOnDataReader(
    val repository: BatchSender,
)
