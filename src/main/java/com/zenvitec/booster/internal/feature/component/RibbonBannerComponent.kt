/*
 * Describes a ribbon banner: where it sits, its title and button text, an optional campaign id,
 * destination and deeplink, and which element gets emphasis.
 */
package com.zenvitec.booster.internal.feature.component

internal data class RibbonBannerComponent(
    val position: Position,
    val title: String,
    val buttonText: String,
    val campaignId: String?,
    val destination: String?,
    val deeplink: String?,
    val type: Type,
) {
    enum class Type {
        BANNER_EMPHASIS,
        BUTTON_EMPHASIS,
        UNKNOWN,
    }

    /**
     * location gives the short string for each placement; BOTTOM_OF_KEY_VISUAL_IMAGE maps to
     * "bottom".
     */
    enum class Position(val location: String) {
        TOP("top"),
        BOTTOM_OF_KEY_VISUAL_IMAGE("bottom"),
        UNKNOWN("unknown"),
    }
}
