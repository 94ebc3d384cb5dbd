/*
 * Gives each thread its own Random, created on that thread's first access through a ThreadLocal.
 */
package random

import java.util.Random

class PerThreadRandomProvider : RandomNumberGenerator() {
val localRandom = PerThreadRandomHolder()

override val random: Random
        get() = localRandom.get()

class PerThreadRandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random {
        return Random()
    }
}
}
