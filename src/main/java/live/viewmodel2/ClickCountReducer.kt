/*
 * Adds two Long click counts for an RxJava reduce step; if either argument is not a Long, a cast
 * throws.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class ClickCountReducer : BiCombiner<Any, Any, Any> {
    override fun apply(sumOfClickCount: Any, currentClickCount: Any): Any {
        sumOfClickCount as Long
        currentClickCount as Long
        return currentClickCount + sumOfClickCount
    }
}
