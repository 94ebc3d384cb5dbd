package vh

/**
 * Format of an RTMP chunk header; TYPE_0 is the full header with timestamp, length, type and
 * stream id.
 */
enum class HeaderFlags(val mark: Byte) {
    TYPE_0(0x00),
}
