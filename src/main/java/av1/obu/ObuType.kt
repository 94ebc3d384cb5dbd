package av1.obu

/**
 * obu_type of an AV1 OBU header (AV1 spec 6.2.2); numbers the spec reserves map to RESERVED.
 */
enum class ObuType(val value: Int) {
    RESERVED(0),
    SEQUENCE_HEADER(1),
    TEMPORAL_DELIMITER(2),
    FRAME_HEADER(3),
    TILE_GROUP(4),
    METADATA(5),
    FRAME(6),
    REDUNDANT_FRAME_HEADER(7),
    TILE_LIST(8),
    PADDING(15),
}
