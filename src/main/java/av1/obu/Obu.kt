package av1.obu

/**
 * The arrays compare by reference under the generated equals, so two equal-content Obu values are
 * not equal.
 */
data class Obu(
    val header: ByteArray,
    val leb128: ByteArray?, // LEB128-encoded data size
    val data: ByteArray
)
