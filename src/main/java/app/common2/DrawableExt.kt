package app.common2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The drawable itself, or an empty (transparent) one when there is none, for slots that must hold
 * a drawable: a missing icon then draws as nothing.
 */
fun Drawable?.toDrawable(): Drawable = this ?: ColorDrawable()
