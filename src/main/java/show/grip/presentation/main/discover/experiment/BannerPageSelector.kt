/*
 * Turns the dependency map's selected-page entry into a result, with a fixed fallback when the
 * entry is missing or null.
 */
package show.grip.presentation.main.discover.experiment

import wm0.h_2

class BannerPageSelector : Function1<Map<*, *>, h_2<*>> {

    override fun invoke(dependencies: Map<*, *>) = when (val selectedPosition = dependencies["welriViaSelectedPage"] as Int?) {

        null -> in0.q_2.b
        else -> h_2.H(selectedPosition)
    }
}
