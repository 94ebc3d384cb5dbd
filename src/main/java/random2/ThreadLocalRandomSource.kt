/*
 * Random number source that fetches the calling thread's ThreadLocalRandom on every call. Because
 * of that, one instance can be shared across threads. Bounds are half-open, and from must be below
 * until.
 */
package random2

import random.RandomNumberGenerator
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomNumberGenerator() {
	override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)
	override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)
	override fun getJavaRandom(): Random = ThreadLocalRandom.current()
}
