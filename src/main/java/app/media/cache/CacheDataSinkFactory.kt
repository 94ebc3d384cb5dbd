/*
 * Supplies Media3 with a new CheckedCacheDataSink for each request. Every sink shares one cache
 * and cacheability check, and each uses fixed file-size and buffer limits.
 */
package app.media.cache

import androidx.media3.datasource.DataSink
import androidx.media3.datasource.cache.Cache

class CacheDataSinkFactory(
    private val cache: Cache,
    private val cacheableChecker: CheckedCacheDataSink.CacheableChecker
) : DataSink.Factory {

    // 5 MiB per cache file, 20 KiB write buffer
    private val maxFileSize : Long = 5242880L
    private val bufferSize : Int = 20480

    override fun createDataSink(): DataSink =
        CheckedCacheDataSink(cache, cacheableChecker, maxFileSize, bufferSize)
}
