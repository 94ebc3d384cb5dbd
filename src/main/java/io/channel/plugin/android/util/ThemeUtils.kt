/*
 * Decides whether dark styling applies: DARK and LIGHT are fixed, while SYSTEM follows the
 * night-mode bits of the configuration's uiMode. One overload reads the stored appearance, the
 * other takes it as an argument.
 */
@file:JvmName("ThemeUtils")

package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

internal fun isShownInDarkTheme(context: Context): Boolean = when (AppearanceStore.getCurrentAppearance()) {
    Appearance.DARK -> true
    Appearance.LIGHT -> false
    Appearance.SYSTEM -> context.isSystemDarkTheme()
}

internal fun isShownInDarkTheme(context: Context, appearance: Appearance): Boolean = when (appearance) {
    Appearance.DARK -> true
    Appearance.LIGHT -> false
    Appearance.SYSTEM -> context.isSystemDarkTheme()
}

internal fun Context.isSystemDarkTheme() =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
