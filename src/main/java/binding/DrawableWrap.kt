package binding

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** A drawable ready for tinting (null stays null). */
fun wrapDrawable(drawable: Drawable?): Drawable? = drawable?.let { DrawableCompat.wrap(it) }
