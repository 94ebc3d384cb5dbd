/*
 * Unwraps an Optional to its CharSequence or null; a value of another type throws
 * ClassCastException.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional

object OptionalCharSequenceUnwrapper : (Optional<*>) -> CharSequence? {

    override fun invoke(p1: Optional<*>): CharSequence? = p1.orElse(null) as CharSequence?
}
