/*
 * Logs cache activity through the shared a_2 logger: bytes read from the cache together with the
 * cache size, and why a cache was ignored, with reason codes 0 and 1 turned into names.
 */
package co.dalleno.common.ui.widget.player

import R2.c_2
import kN.a_2

class CacheEventListener : c_2.a_2 {
    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        val logger = a_2.a
        logger.k("VideoPlayer")
        logger.a("cacheSizeBytes : $cacheSizeBytes, cachedBytesRead : $cachedBytesRead")
    }

    override fun onCacheIgnored(reason: Int) {
        val reasonString = when (reason) {
            0 -> "CACHE_IGNORED_REASON_ERROR"
            1 -> "CACHE_IGNORED_REASON_UNSET_LENGTH"
            else -> null
        }

        // Any other reason code maps to null, so it is not logged at all.
        reasonString?.also {
            val logger = a_2.a
            logger.k("VideoPlayer")
            logger.a("onCacheIgnored : $it")
        }
    }
}
