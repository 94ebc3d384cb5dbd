/*
 * Returns the Optional's value as a Drawable, or null when empty; a value of another type fails
 * the cast.
 */
package show.grip.presentation.main.discover.experiment

import android.graphics.drawable.Drawable
import java.util.Optional

object OptionalDrawableUnwrapper : (Optional<*>) -> Drawable? {

    override fun invoke(p1: Optional<*>): Drawable? = p1.orElse(null) as Drawable?
}
