package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The host app's brand colors as "#RRGGBB" strings, with a dark variant of each that is used while
 * the context is in night mode. Parcelable so it can travel in an Intent.
 */
@Parcelize
internal data class BrandColorTheme(
    val primary: String,
    val secondary: String,
    val secondaryVariant: String,
    val darkPrimary: String,
    val darkSecondary: String,
    val darkSecondaryVariant: String,
) : Parcelable {
    fun getPrimaryColor(context: Context): Int =
        Color.parseColor(if (context.isNightMode()) darkPrimary else primary)

    fun getSecondaryColor(context: Context): Int =
        Color.parseColor(if (context.isNightMode()) darkSecondary else secondary)

    fun getSecondaryVariantColor(context: Context): Int =
        Color.parseColor(if (context.isNightMode()) darkSecondaryVariant else secondaryVariant)

    private fun Context.isNightMode(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
