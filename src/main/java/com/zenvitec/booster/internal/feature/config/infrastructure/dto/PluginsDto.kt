/*
 * Describes the plugins section of the config response as Gson reads it, binding each JSON key to
 * a Kotlin property. The nested external-point block keeps its fields flat here, and the mapper
 * later turns it into an enabled or disabled plugin.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName
internal data class PluginsDto(
    @SerializedName("pointsystem")
    val point: Boolean = false,
    @SerializedName("naverpay")
    val externalPoint: ExternalPointDto,
    @SerializedName("gifticon")
    val isGifticonEnabled: Boolean = false,
    @SerializedName("coupon")
    val isCouponEnabled: Boolean = false,
    @SerializedName("ticket")
    val isTicketEnabled: Boolean = false
) {
    data class ExternalPointDto(
        @SerializedName("is_enabled")
        val isEnabled: Boolean,
        @SerializedName("entry_view_message")
        val entryViewMessage: String,
        @SerializedName("exchange_text")
        val exchangeButtonText: String,
        @SerializedName("landing_url")
        val landingUrl: String,
    )
}
