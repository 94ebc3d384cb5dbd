/*
 * Maps a present value through ValueTransform; an empty input or a null result leaves the Optional
 * empty.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional

object OptionalValueMapper : (Optional<*>) -> Optional<*> {

    override fun invoke(p1: Optional<*>) = p1.map(ValueTransform)
}
