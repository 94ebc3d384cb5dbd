/*
 * Creates a new CacheDataSink for each call, all sharing the same cache and checker.
 */
package media.cache

import datasource.DataSink
import datacache.Cache

class CacheDataSinkFactory(
    private val cache: Cache,
    private val cachableChecker: CacheDataSink.CachableChecker
) : DataSink.Factory {
    override fun createDataSink(): DataSink =
        CacheDataSink(cache, MAX_CACHE_FILE_SIZE, BUFFER_SIZE, cachableChecker)

    companion object {
        // 5 * 1024 * 1024 is 5,242,880 bytes, computed as an Int and then widened to a Long. The
        // buffer is 20 * 1024, or 20,480 bytes.
        private const val MAX_CACHE_FILE_SIZE = (5 * 1024 * 1024).toLong()
        private const val BUFFER_SIZE = 20 * 1024
    }
}
