package amf

/**
 * AMF3 type marker of a value; [mark] is the byte that stands before the value on the wire.
 */
enum class BooleanOperator(val mark: Byte) {
    UNDEFINED(0x00),
    NULL(0x01),
    FALSE(0x02),
    TRUE(0x03),
    INTEGER(0x04),
    DOUBLE(0x05),
    STRING(0x06),
    XML_DOCUMENT(0x07),
    ARRAY(0x09),
    OBJECT(0x0A),
    DICTIONARY(0x11),
}
