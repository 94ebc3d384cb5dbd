/*
 * Holds the SDK configuration: whether it is enabled, the auto-swipe interval, plugin flags, pages
 * and brand colours. The companion keeps one default instance, and getDefault returns that same
 * shared object on each call.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.page.domain.Page

internal data class WelveViaConfig(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val plugins: Plugins,
    val pages: List<Page>,
    val brandColorTheme: BrandColorTheme,
) {
    companion object {
        /**
         * The default enables the SDK with a 3,000 ms auto-swipe interval, every plugin off and no
         * pages. The same colour strings are reused for the light and dark themes.
         */
        private val DEFAULT: WelveViaConfig =
            WelveViaConfig(
                sdkEnable = true,
                autoSwipeIntervalMillis = 3_000L,
                plugins = Plugins(
                    point = false,
                    externalPoint = ExternalPointPlugin.Disabled,
                    isGifticonEnabled = false,
                    isCouponEnabled = false,
                    isTicketEnabled = false,
                ),
                pages = emptyList(),
                brandColorTheme = BrandColorTheme(
                    primary = "#875DF8",
                    secondary = "#875DF8",
                    secondaryVariant = "#F1ECFF",
                    darkPrimary = "#875DF8",
                    darkSecondary = "#875DF8",
                    darkSecondaryVariant = "#F1ECFF"
                )
            )

        fun getDefault(): WelveViaConfig = DEFAULT
    }
}
