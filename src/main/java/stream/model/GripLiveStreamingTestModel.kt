/*
 * Holds the latency test settings (ping host, ping count, latency limit, test RTMP URL) and
 * exposes them through LatencyTestConfig.
 */
package stream.model

import latency.LatencyTestConfig

data class GripLiveStreamingTestModel(
    override val pingLatencyLimitMs: Long,
    override val pingCount: Int,
    override val pingHost: String,
    override val testRtmpUrl: String,
) : LatencyTestConfig {

    // Hashes in the order pingHost, pingCount, pingLatencyLimitMs, testRtmpUrl rather than constructor order
    override fun hashCode(): Int {
        // Uses the same four properties as the generated equals, so equal instances still hash
        // equally.
        var result = pingHost.hashCode()
        result = result * 31 + pingCount.hashCode()
        result = result * 31 + pingLatencyLimitMs.hashCode()
        result = result * 31 + testRtmpUrl.hashCode()
        return result
    }

    /**
     * Lists the properties in the same reordered sequence as hashCode.
     */
    override fun toString(): String =
        "GripLiveStreamingTestModel(pingHost=$pingHost, pingCount=$pingCount, " +
            "pingLatencyLimitMs=$pingLatencyLimitMs, testRtmpUrl=$testRtmpUrl)"
}
