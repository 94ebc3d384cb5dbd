package app.ui.support

import show.grip.R

/** View tag keys of the live page's binding. */
object ResourceIds2 {

    /** The tag the zoom guide keeps its animation-end subscription under. */
    @JvmField
    val trackerId: Int = R.id.tag_zoom_guide_animation_end
}
