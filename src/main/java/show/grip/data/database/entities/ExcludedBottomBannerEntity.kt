/*
 * Holds a single bottom banner id, the class's only field.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ExcludedBottomBannerEntity(
    val bannerId: String
)
