package latency

/**
 * How to test the connection before going on air: ping pingHost pingCount times and accept a
 * latency up to pingLatencyLimitMs; testRtmpUrl is the stream address used for the test.
 */
interface LatencyTestConfig {
    val pingHost: String
    val pingCount: Int
    val pingLatencyLimitMs: Long
    val testRtmpUrl: String
}
