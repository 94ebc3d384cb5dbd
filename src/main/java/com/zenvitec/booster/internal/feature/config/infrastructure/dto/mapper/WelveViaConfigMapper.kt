/*
 * Converts the raw config response into the domain config in one pass. It copies the simple flags
 * and values, collapses the external-point block into an enabled or disabled variant, and types
 * each page's destination from its string tag. Any dark-theme color that is missing is filled from
 * the matching light color.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.WelveViaConfigResponseDto
import com.zenvitec.booster.internal.feature.page.domain.Page

internal fun WelveViaConfigResponseDto.toModel(): WelveViaConfig {
    // Dark colors fall back to their light counterparts when null, so a response with
    // darkSecondary = null gets darkSecondary equal to secondary.
    return WelveViaConfig(
        sdkEnable = this.sdkEnable,
        autoSwipeIntervalMillis = this.autoSwipeInterval,
        plugins = Plugins(
            point = this.plugins.point,
            externalPoint = if (this.plugins.externalPoint.isEnabled) {
                // Only the enabled case carries the message, button text and landing URL; when
                // isEnabled is false those strings are dropped and Disabled is used.
                ExternalPointPlugin.Enabled(
                    entryViewMessage = this.plugins.externalPoint.entryViewMessage,
                    exchangeButtonText = this.plugins.externalPoint.exchangeButtonText,
                    landingUrl = this.plugins.externalPoint.landingUrl
                )
            } else {
                ExternalPointPlugin.Disabled
            },
            isGifticonEnabled = this.plugins.isGifticonEnabled,
            isCouponEnabled = this.plugins.isCouponEnabled,
            isTicketEnabled = this.plugins.isTicketEnabled
        ),
        pages = this.pages.map {
            // The destination tag is matched case-sensitively. "campaign" and "deeplink" keep the
            // destination string, while any other value, such as "Campaign" or "web", becomes
            // Unknown and the string is discarded.
            Page(
                id = it.id,
                destination = when (it.destinationType) {
                    "campaign" -> Page.Destination.Campaign(it.destination)
                    "deeplink" -> Page.Destination.DeepLink(it.destination)
                    else -> Page.Destination.Unknown
                }
            )
        },
        brandColorTheme = BrandColorTheme(
            primary = this.brandColorTheme.primary,
            secondary = this.brandColorTheme.secondary,
            secondaryVariant = this.brandColorTheme.secondaryVariant,
            darkPrimary = this.brandColorTheme.darkPrimary ?: this.brandColorTheme.primary,
            darkSecondary = this.brandColorTheme.darkSecondary ?: this.brandColorTheme.secondary,
            darkSecondaryVariant = this.brandColorTheme.darkSecondaryVariant ?: this.brandColorTheme.secondaryVariant
        )
    )
}
