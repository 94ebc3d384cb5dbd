/*
 * Reads a Serializable intent extra as T, using the typed lookup on TIRAMISU and later, and a
 * nullable cast before, so a mismatched type gives null.
 */
package io.channel.plugin.android.util

import android.content.Intent
import android.os.Build
import java.io.Serializable

internal inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(
    name: String,
): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as? T
    }
