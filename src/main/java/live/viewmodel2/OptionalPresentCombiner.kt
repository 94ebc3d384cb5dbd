/*
 * True when the flag is set or the optional holds a value; an empty optional leaves the flag
 * deciding.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

import java.util.Optional

class OptionalPresentCombiner : BiCombiner<Boolean,Optional<*>,Boolean> {

    override fun apply(a: Boolean,b: Optional<*>): Boolean = a || b.isPresent
}
