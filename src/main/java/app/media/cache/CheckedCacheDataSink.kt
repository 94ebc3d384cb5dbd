/*
 * Wraps a Media3 CacheDataSink so bytes reach the cache only for requests the checker accepts. The
 * decision is made once in open and gates every write until the next open.
 */
package app.media.cache

import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink

@Suppress("SameParameterValue")
class CheckedCacheDataSink(
    cache: Cache,
    private val cacheableChecker: CacheableChecker,
    maxCacheFileSize: Long,
    bufferSize: Int
) : DataSink {

    private val cacheWriter = CacheDataSink(cache, maxCacheFileSize, bufferSize)
    private var cacheWriteEnabled = false

    override fun open(
        dataSpec: DataSpec
    ) {
        // The checker's answer is stored before branching, so a rejected request clears a flag
        // left true by an earlier open.
        if (cacheableChecker.isCacheable(dataSpec).also { cacheWriteEnabled = it }) {
            cacheWriter.open(dataSpec)
        }
    }

    override fun close() {
        cacheWriter.close()
    }

    override fun write(
        buffer: ByteArray,
        offset: Int,
        length: Int
    ) {
        if (cacheWriteEnabled) cacheWriter.write(
            buffer,
            offset,
            length
        )
    }

    interface CacheableChecker {
        fun isCacheable(dataSpec: DataSpec): Boolean
    }
}
