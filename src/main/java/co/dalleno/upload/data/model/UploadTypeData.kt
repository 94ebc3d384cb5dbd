/*
 * Names each upload kind and pairs it with a fixed integer code.
 */
package co.dalleno.upload.data.model

import androidx.annotation.Keep

@Keep
enum class UploadTypeData(val code: Int) {
    PROFILE(1),
    FLASH_PRODUCT(2),
    FLASH_PRODUCT_DETAIL(3),
    COVER(5),
    RESERVATION(10),
    PROFILE_COVER(52)
}
