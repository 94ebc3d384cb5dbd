/*
 * Feature flags, plus an external point plugin that carries settings when enabled.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

internal data class Plugins(
    val point: Boolean,
    val externalPoint: ExternalPointPlugin,
    val isGifticonEnabled: Boolean,
    val isCouponEnabled: Boolean,
    val isTicketEnabled: Boolean
)
