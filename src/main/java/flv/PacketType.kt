package flv

/**
 * Kind of media an FLV packet carries.
 */
enum class PacketType {
    AUDIO,
    VIDEO,
}
