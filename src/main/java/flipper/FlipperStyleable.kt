package flipper

import co.dalleno.common.R

/**
 * The styled attributes the flippers read, in the order of the indices they read them by
 * (res/values/attrs.xml).
 */
object FlipperStyleable {
    /** flipperGravity, flipperTextColor, flipperTextSize. */
    @JvmField
    val TEXT_FLIPPER: IntArray = R.styleable.TextFlipper

    /** flipperGravity, flipperScaleType, flipperSize, flipperSrcPlaceholder. */
    @JvmField
    val attrs: IntArray = R.styleable.ImageFlipper
}
