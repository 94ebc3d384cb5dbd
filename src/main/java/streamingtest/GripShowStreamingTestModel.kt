/*
 * Data class supplying ping and RTMP test settings as a LatencyTestConfig.
 */
package streamingtest

import latency.LatencyTestConfig

data class GripShowStreamingTestModel(
    override val pingHost: String,
    override val pingCount: Int,
    override val pingLatencyLimitMs: Long,
    override val testRtmpUrl: String,
) : LatencyTestConfig
