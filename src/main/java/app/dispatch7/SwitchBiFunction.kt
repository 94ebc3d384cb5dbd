package app.dispatch7

import functions.BiCombiner

/** Combines two values with [source]; [kind] selects the expected result type. */
@Suppress("UNCHECKED_CAST")
class SwitchBiFunction(
    @JvmField val source: (Any?, Any?) -> Any?,
    @JvmField val kind: Int,
) : BiCombiner<Any?, Any?, Any?> {

    override fun apply(t1: Any?, t2: Any?): Any? {
        return when (kind) {
            // The cast checks only the raw Pair or List class, not its element types, so a
            // mismatch surfaces later where the elements are read. Null passes through.
            0 -> source.invoke(t1, t2) as Pair<String, String?>?
            else -> source.invoke(t1, t2) as List<Any?>?
        }
    }
}
