/*
 * Maps a size-style string to a SizeStyle: "fit" gives Fit, while "none" or any other value gives
 * None.
 */
package com.zenvitec.booster.internal.feature.component

internal fun String.toSizeStyle(): ImageComponent.SizeStyle {
    return when (this) {
        "fit" -> {
            ImageComponent.SizeStyle.Fit
        }

        "none" -> {
            ImageComponent.SizeStyle.None
        }

        else -> {
            ImageComponent.SizeStyle.None
        }
    }
}
