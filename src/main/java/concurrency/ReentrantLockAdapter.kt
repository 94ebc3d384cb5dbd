/*
 * Implements Locker by delegating lock and unlock to one private ReentrantLock; subclasses cannot
 * override unlock.
 */
package concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ReentrantLockAdapter : Locker {
    private val lock: Lock = ReentrantLock()

    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
