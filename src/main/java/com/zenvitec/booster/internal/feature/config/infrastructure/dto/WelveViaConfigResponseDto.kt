/*
 * Gson fills this response from JSON: "color" maps to brandColorTheme, "entries" maps to pages,
 * and "auto_swipe_interval" maps to autoSwipeInterval. The plugins and color data arrive as nested
 * DTOs.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName

internal data class WelveViaConfigResponseDto(
    @SerializedName("sdk_enable")
    val sdkEnable: Boolean,
    @SerializedName("color")
    val brandColorTheme: BrandColorThemeDto,
    @SerializedName("auto_swipe_interval")
    val autoSwipeInterval: Long,
    @SerializedName("plugins")
    val plugins: PluginsDto,
    @SerializedName("entries")
    val pages: List<PageResponseDTO>
)
