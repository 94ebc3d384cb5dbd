/*
 * Turns the bytes reported through calculateBitrate into a per-second rate once at least a second
 * has gathered. It stores that rate in averageBitrate and dispatches a kind-0 DeferredProvider,
 * which passes the value to bitrateChecker.
 */
package media2

class BitrateManager(val bitrateChecker: BitrateChecker) {
    var bytesSent: Long = 0
    var lastSampleTime: Long = System.currentTimeMillis()
    var averageBitrate: Long = 0

    suspend fun calculateBitrate(bytesLength: Long) {
        bytesSent += bytesLength

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastSampleTime
        if (elapsedTime >= 1000L) {
            val elapsedTimeInSeconds = elapsedTime / 1000F
            val bitrate = (bytesSent / elapsedTimeInSeconds).toLong()

            if (averageBitrate == 0L) {
                averageBitrate = bitrate
            }
            // With alpha 1.0 the average becomes the newest sample, so 5000 bytes over 2500 ms
            // gives 2000.
            val alpha = 1.0F
            averageBitrate = (averageBitrate + alpha * (bitrate - averageBitrate)).toLong()

            EventStore.dispatch(DeferredProvider(this, 0))

            lastSampleTime = System.currentTimeMillis()
            bytesSent = 0
        }
    }
}
