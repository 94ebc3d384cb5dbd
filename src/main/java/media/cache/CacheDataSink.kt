/*
 * Writes data into a cache only for requests that the supplied checker accepts. open asks the
 * checker and opens the CacheWriter for cacheable specs. write forwards bytes only while that
 * result holds.
 */
package media.cache

import datasource.DataSink
import datasource.DataSpec
import datacache.Cache
import datacache.CacheWriter

class CacheDataSink(
    cache: Cache,
    maxCacheFileSize: Long,
    bufferSize: Int,
    private val cachableChecker: CachableChecker
) : DataSink {
    private val cacheWriter = CacheWriter(cache, maxCacheFileSize, bufferSize)
    private var cacheable = false

    override fun open(dataSpec: DataSpec) {
        cacheable = cachableChecker.isCacheable(dataSpec)

        if (cacheable) {
            cacheWriter.open(dataSpec)
        }
    }

    override fun close() {
        // Closes the writer whatever open decided, even when the writer was never opened.
        cacheWriter.close()
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        if (cacheable) {
            cacheWriter.write(buffer, offset, length)
        }
    }

    interface CachableChecker {
        fun isCacheable(dataSpec: DataSpec): Boolean
    }
}
