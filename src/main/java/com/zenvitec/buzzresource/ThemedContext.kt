package com.zenvitec.buzzresource

import android.content.Context
import android.content.res.Configuration

import theme.BaseInjector

/**
 * Convert theme to provided theme (light/dark) to fit our theme.
 * To toggle theme of Android widget automatically (Drawable, Shape, etc.),
 * We need to configure `uiMode` of `Configuration`.
 *
 * Through this method, we could generate a config based Context (ThemedContext).
 */
fun Context.toThemedContext(): Context {
    // A copy is edited so the context's own configuration stays unchanged.
    val configuration = Configuration(resources.configuration)

    // Remove the `UI_MODE_NIGHT_MASK` of `uiMode` to avoid conflicts between modes.
    val nightMode =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()

    // 1 forces the light theme, 2 forces the dark theme; anything else keeps the system setting.
    configuration.uiMode = when (BaseInjector.themeMode) {
        // Only the night bits are replaced; other uiMode bits such as the device type are kept.
        1 -> nightMode or Configuration.UI_MODE_NIGHT_NO
        2 -> nightMode or Configuration.UI_MODE_NIGHT_YES
        else -> resources.configuration.uiMode
    }

    // The returned context resolves resources for the chosen mode but keeps the original theme.
    return createConfigurationContext(configuration)
}
