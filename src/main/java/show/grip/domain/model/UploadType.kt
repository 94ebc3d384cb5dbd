/*
 * Upload categories with fixed integer codes that are not contiguous, because 4 and 6 to 9 are
 * unused.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class UploadType(val code: Int) {
    PROFILE(1),
    FLASH_PRODUCT(2),
    FLASH_PRODUCT_DETAIL(3),
    COVER(5),
    RESERVATION(10)
}
