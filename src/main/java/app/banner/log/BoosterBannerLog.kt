/*
 * Bundles a banner's type, background size and color, and a flag into one value.
 */
package app.banner.log

import android.util.Size
import co.dalleno.booster.ui.banner.model.BoosterBannerType

data class BoosterBannerLog(
    val type: BoosterBannerType,
    val backgroundSize: Size,
    val backgroundColor: Int,
    val isGalnoTo: Boolean
)
