/*
 * Wraps a NavController to open two screens: product selection, with the currently selected ids,
 * and map settings, with a fixed set of parameters.
 */
package nav.routing

import androidx.navigation.NavController
import show.grip.domain.model.MapParam
import show.grip.domain.model.MapViewType
import app.streamer.fragment.ActionToProductSelectionNavDestFragment
import app.streamer.fragment.ActionToSettingMapNavDestFragment

class ProductNavigator(
    val navController: NavController
) {

    fun openProductSelection(selectedProductIds: Set<String>) {
        // selectedProductIds는 Set<String> 이므로 배열로 변환 필요
        val action = ActionToProductSelectionNavDestFragment(
            selectedProductIds.toTypedArray(),
            true,
            -1L
        )
        navController.navigate(action)
    }

    fun openMap() {
        // Only the view type CONTENT and the first flag are set; every other argument is null or
        // false.
        val mapParam = MapParam(
            null,
            MapViewType.CONTENT,
            true,
            false,
            false,
            null,
            null,
            null,
            null
        )

        val action = ActionToSettingMapNavDestFragment(mapParam)
        navController.navigate(action)
    }
}
