/*
 * Banner identity that holds only bannerId, so data-class equality compares just that field.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class BannerKey(
    val bannerId: String,
)
