/*
 * Yields true only when the live item's enabled flag and the boolean both hold.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

import app.model7.Live

class AndCombiner : BiCombiner<Live,Boolean,Boolean> {

    override fun apply(a: Live,b: Boolean): Boolean = a.enabled && b
}
