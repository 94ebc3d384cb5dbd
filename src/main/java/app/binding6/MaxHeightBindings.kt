/*
 * Forwards a bound ratio unchanged to setMaxHeightPercent, with no range check here.
 */
package app.binding6

import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView

object MaxHeightBindings {

    @JvmStatic
    fun setMaxHeightPercent(view: MaxHeightRecyclerView, ratio: Float) {
        view.setMaxHeightPercent(ratio)
    }
}
