/*
 * Yields true only when the first flag is set and the second is clear.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class AndNotCombiner : BiCombiner<Boolean,Boolean,Boolean> {

    override fun apply(a: Boolean,b: Boolean): Boolean = a && !b
}
