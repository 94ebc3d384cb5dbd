/*
 * Wraps a single Android Context so it travels as one value.
 */
package app.image

import android.content.Context

internal class ContextHolder(
    val context: Context,
)
