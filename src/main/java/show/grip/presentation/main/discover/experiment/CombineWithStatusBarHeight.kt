/*
 * Adds two Ints and the system status bar height in pixels, read from the platform's
 * status_bar_height dimension through the model's context.
 */
package show.grip.presentation.main.discover.experiment

import cn0.c_2

class CombineWithStatusBarHeight : c_2<Int, Int, Int> {

    lateinit var model: ExperimentDiscoverViewModel

    constructor(model: ExperimentDiscoverViewModel) : super() {
        this.model = model
    }

    override fun apply(t: Int, u: Int): Int {
        val resources = model.getContext().resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the platform resource is not found, getIdentifier returns 0 and no height is added.
        val statusHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
        return t + u + statusHeight
    }
}
