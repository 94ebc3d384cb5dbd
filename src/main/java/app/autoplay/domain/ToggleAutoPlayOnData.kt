/*
 * Flips a stored flag by suspending for the first value of the sender's queue flow, then writing
 * its negation through setOnline.
 */
package app.autoplay.domain

import app.sync.BatchSender
import kotlinx.coroutines.flow.first

class ToggleAutoPlayOnData(
    val autoPlayOnDataRepository: BatchSender,
) {
    suspend operator fun invoke() {
        val previousValue = autoPlayOnDataRepository.getQueue().first()
        autoPlayOnDataRepository.setOnline(!previousValue)
    }
}
