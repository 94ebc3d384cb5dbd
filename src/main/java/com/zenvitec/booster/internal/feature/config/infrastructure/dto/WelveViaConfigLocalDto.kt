/*
 * Converts the config domain model to and from a stored form, with one local DTO that mirrors each
 * nested model: plugins, the external point plugin and pages. Saving goes through the secondary
 * constructors, which call down into the nested DTOs. Loading goes the other way through the
 * toModel methods. The external point plugin variants are flattened to one flag plus three
 * strings. The brand color theme and page destinations are stored as the domain types themselves.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.page.domain.Page

/**
 * Locally stored form of WelveViaConfig; the secondary constructor and toModel convert in both
 * directions and must list the same fields.
 */
internal data class WelveViaConfigLocalDto(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val brandColorTheme: BrandColorTheme,
    val plugins: PluginsLocalDto,
    val pages: List<PageLocalDto>
) {

    /**
     * Pages are mapped in list order, so an empty page list is stored as an empty list.
     */
    constructor(welveViaConfig: WelveViaConfig) : this(
        sdkEnable = welveViaConfig.sdkEnable,
        autoSwipeIntervalMillis = welveViaConfig.autoSwipeIntervalMillis,
        brandColorTheme = welveViaConfig.brandColorTheme,
        plugins = PluginsLocalDto(welveViaConfig.plugins),
        pages = welveViaConfig.pages.map { PageLocalDto(it) }
    )

    /**
     * Named arguments make the field order here independent of the constructor's order. Each
     * nested DTO rebuilds its own part of the model.
     */
    fun toModel(): WelveViaConfig {
        return WelveViaConfig(
            sdkEnable = sdkEnable,
            autoSwipeIntervalMillis = autoSwipeIntervalMillis,
            plugins = plugins.toModel(),
            pages = pages.map { it.toModel() },
            brandColorTheme = brandColorTheme
        )
    }

    /**
     * Plugin flags are copied one to one. Only externalPoint needs conversion, because its model
     * has variants.
     */
    data class PluginsLocalDto(
        val point: Boolean,
        val externalPoint: ExternalPointPluginLocalDto,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
    ) {

        constructor(plugins: Plugins) : this(
            point = plugins.point,
            externalPoint = ExternalPointPluginLocalDto.of(plugins.externalPoint),
            isGifticonEnabled = plugins.isGifticonEnabled,
            isCouponEnabled = plugins.isCouponEnabled,
            isTicketEnabled = plugins.isTicketEnabled,
        )

        fun toModel(): Plugins {
            return Plugins(
                point = point,
                externalPoint = externalPoint.toModel(),
                isGifticonEnabled = isGifticonEnabled,
                isCouponEnabled = isCouponEnabled,
                isTicketEnabled = isTicketEnabled,
            )
        }
    }

    /**
     * Keeps Page.Destination as the domain type, so a page round-trips as the same id and
     * destination.
     */
    data class PageLocalDto(
        val id: String,
        val destination: Page.Destination
    ) {

        constructor(page: Page) : this(
            id = page.id,
            destination = page.destination
        )

        fun toModel(): Page {
            return Page(
                id = id,
                destination = destination
            )
        }
    }

    data class ExternalPointPluginLocalDto(
        val isEnabled: Boolean,
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String
    ) {
        companion object {
            /**
             * Only the Enabled variant carries text. Every other variant is stored as isEnabled =
             * false.
             */
            fun of(entity: ExternalPointPlugin): ExternalPointPluginLocalDto {
                return when (entity) {
                    is ExternalPointPlugin.Enabled -> {
                        ExternalPointPluginLocalDto(
                            isEnabled = true,
                            entryViewMessage = entity.entryViewMessage,
                            exchangeButtonText = entity.exchangeButtonText,
                            landingUrl = entity.landingUrl
                        )
                    }

                    else -> {
                        // These empty strings are fillers only. toModel never reads them when
                        // isEnabled is false.
                        ExternalPointPluginLocalDto(
                            isEnabled = false,
                            entryViewMessage = "",
                            exchangeButtonText = "",
                            landingUrl = "",
                        )
                    }
                }
            }
        }

        fun toModel(): ExternalPointPlugin {
            // The isEnabled flag alone picks the variant. For example, Enabled("msg", "btn",
            // "url") is saved as (true, "msg", "btn", "url") and restored as the same Enabled. A
            // disabled plugin is saved as (false, "", "", "") and restored as Disabled.
            return if (isEnabled) {
                ExternalPointPlugin.Enabled(
                    exchangeButtonText = this.exchangeButtonText,
                    landingUrl = this.landingUrl,
                    entryViewMessage = this.entryViewMessage
                )
            } else {
                ExternalPointPlugin.Disabled
            }
        }
    }
}
