/*
 * Runs MappedValueTransform on a present value; an empty input or a null result yields an empty
 * Optional.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional

object OptionalTransformMapper : (Optional<*>) -> Optional<*> {

    override fun invoke(p1: Optional<*>) = p1.map(MappedValueTransform)
}
