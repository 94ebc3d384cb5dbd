/*
 * Starts the sender while a parallel loop, once each second, reports the bits sent since the last
 * tick to the bitrate manager and then resets the count.
 */
package sender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BaseSenderStart(private val sender: BaseSender) {

  suspend fun start(scope: CoroutineScope) {
    scope.launch {
      while (sender.job.isActive && sender.running) {
        val bitRate = sender.bytesSent * 8
        sender.bitrateManager.calculateBitrate(bitRate)
        sender.bytesSent = 0
        delay(1000)
      }
    }
    sender.run()
  }
}
