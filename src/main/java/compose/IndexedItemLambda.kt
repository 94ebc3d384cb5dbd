package compose

import kotlin.jvm.internal.Lambda
import app.mapping.MultiCaseFunction

/**
 * Maps an item index to the key computed from the item at that position.
 */
class IndexedItemLambda(
    keySelector: MultiCaseFunction,
    items: List<*>
) : Lambda<Any?>(1), (Any?) -> Any? {
    val keySelector: (Any?) -> Any? = keySelector
    val items: List<*> = items

    override fun invoke(p1: Any?): Any? {
        // The index must lie in 0 until items.size or the lookup throws.
        val index = (p1 as Number).toInt()
        return keySelector.invoke(items[index])
    }
}
