package concurrency

/**
 * A lock taken with [lock] and given back with [unlock] by the same thread.
 */
interface Locker {
    fun lock()
    fun unlock()
}
