package beltefen.detail2

import android.os.Bundle
import androidx.navigation.NavArgs
import show.grip.presentation.beltefen.model.BelteFenImage

/**
 * The detail images screen's arguments, under the keys app.beltefen.DetailImagesBelteFenArgs
 * writes ("detailImages", "currentPosition").
 */
class DetailImagesFragmentArgs(
    val detailImages: Array<BelteFenImage>,
    val initialPosition: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailImagesFragmentArgs {
            bundle.classLoader = DetailImagesFragmentArgs::class.java.classLoader
            val images = requireNotNull(bundle.getParcelableArray("detailImages")) {
                "Required argument \"detailImages\" is missing"
            }
            return DetailImagesFragmentArgs(
                images.map { it as BelteFenImage }.toTypedArray(),
                bundle.getInt("currentPosition"),
            )
        }
    }
}
