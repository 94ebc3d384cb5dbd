/*
 * Tests whether an Optional of any type holds a value.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional

object HasPresentOptional : (Optional<*>) -> Boolean {
    override fun invoke(p0: Optional<*>): Boolean {
        return p0.isPresent
    }
}
