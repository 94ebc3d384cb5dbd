/*
 * True when both strings are equal by content, using Kotlin's == operator.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class StringEqualsCombiner : BiCombiner<String,String,Boolean> {

    override fun apply(a: String,b: String): Boolean = a == b
}
