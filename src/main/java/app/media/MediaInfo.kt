/*
 * Holds a media file's basic facts and derives size, resolution, orientation and duration values
 * from them.
 */
package app.media

import app.convert.DecimalNumber
import java.math.BigDecimal

data class MediaInfo(
    val uriString: String,
    val originWidth: Int,
    val originHeight: Int,
    val durationMillis: Long,
    val mimeType: String,
    val byteSize: Long,
    val bitrate: Long,
    val rotation: Int
) {
    // byteSize expressed in megabytes (byteSize / 1 MiB)
    val aspectRatio: DecimalNumber =
        DecimalNumber(BigDecimal.valueOf(byteSize))
            .divide(DecimalNumber(BigDecimal.valueOf(1024L * 1024L)))
    /**
     * Tests the longer side against 3840 and the shorter side against 2160. 3840x2160 gives false,
     * while 4096x2160 gives true.
     */
    val is4k: Boolean =
        (originWidth.coerceAtLeast(originHeight) > 3840) || (originHeight.coerceAtMost(originWidth) > 2160)
    /**
     * Width divided by height must lie within 0.5625 to 0.75, ends included. 1080x1920 gives
     * 0.5625, so it is true, while 1920x1080 is false.
     */
    val isPortraitRatio: Boolean = run {
        val compare = DecimalNumber(BigDecimal.valueOf(originWidth.toLong()))
            .divide(DecimalNumber(BigDecimal.valueOf(originHeight.toLong())))

        !(compare < DecimalNumber(BigDecimal("0.5625"))) && !(compare > DecimalNumber(BigDecimal("0.75")))
    }
    /**
     * Integer division truncates, so 1999 ms becomes 1.
     */
    val durationSeconds: Long = durationMillis / 1000
}
