/*
 * Sends and retries batches of autoplay log entries, takes an online switch and streams a Boolean
 * queue state.
 */
package app.sync

import autoplay.AutoPlayLogData
import kotlinx.coroutines.flow.Flow

interface BatchSender {

    fun setOnline(online: Boolean)

    suspend fun sendBatch(entries: ArrayList<AutoPlayLogData>)

    suspend fun retryBatch(entries: ArrayList<AutoPlayLogData>)

    fun getQueue(): Flow<Boolean>
}
