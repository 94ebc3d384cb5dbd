/*
 * Keeps one process-wide pool of up to 20 idle PlayerManager instances, created lazily under a
 * lock on the first getInstance call.
 */
package player2

import androidx.core.util.Pools

class PlayerManagerPool {
    val pool = Pools.SynchronizedPool<PlayerManager>(20)

    companion object {
        private lateinit var managerPool: PlayerManagerPool

        @Synchronized
        fun getInstance(): PlayerManagerPool {
            if (!::managerPool.isInitialized) {
                managerPool = PlayerManagerPool()
            }
            return managerPool
        }
    }
}
