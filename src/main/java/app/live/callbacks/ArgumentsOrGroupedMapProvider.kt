/*
 * Builds one of three results chosen by kind. Kind 0 returns a fragment's arguments bundle and
 * throws when it is missing. Kind 1 groups the target's entries under shared keys in a map sized
 * to the entry count, then wraps the map in o0_2. Other kinds send false to a flag change
 * notifier.
 */
package app.live.callbacks

import androidx.collection.MutableScatterMap
import androidx.fragment.app.Fragment
import flags.FlagChangeNotifier
import kotlin.jvm.internal.Lambda
import w0.X_2
import w0.o0_2
import w0.u0_2

// Kind 0 supplies a fragment's arguments, kind 1 groups the target's entries by key, other kinds send false.
class ArgumentsOrGroupedMapProvider(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                val fragment = target as Fragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            1 -> {
                val source = target as u0_2
                val map = MutableScatterMap<Any, Any>(source.a.size)
                val entries = source.a
                for (index in 0 until entries.size) {
                    val entry = entries[index]
                    // Entries with an object key are keyed by both parts, others by the int key alone.
                    val key: Any = if (entry.b != null) X_2(entry.a, entry.b) else entry.a
                    // The first entry for a key is stored bare, a second turns the slot into a
                    // list of both, and later ones are appended: entries A, B and C with one key
                    // give A, then [A, B], then [A, B, C].
                    map.compute(key) { _, existing ->
                        when (existing) {
                            null -> entry
                            is MutableList<*> -> {
                                @Suppress("UNCHECKED_CAST")
                                val list = existing as MutableList<Any?>
                                list.add(entry)
                                list
                            }
                            else -> mutableListOf(existing, entry)
                        }
                    }
                }
                o0_2(map)
            }
            else -> {
                (target as FlagChangeNotifier).onChange(false)
                Unit
            }
        }
    }
}
