/*
 * Owns the process-wide media cache and a lazily built cache data source factory, and decides per
 * request whether fetched segments may be written to that cache.
 */
package app.media.cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

class MediaCache(val context: Context) {

    init {
        cache = getOrCreateCache(context)
    }

    val dataSourceFactory by lazy(ComponentFactory(this, 0))

    /**
     * Checks if segment files are cacheable.
     */
    val cacheableChecker = object : CheckedCacheDataSink.CacheableChecker {
        override fun isCacheable(
            dataSpec: DataSpec
        ): Boolean {
            // Only path segments ending in .ts or .mp4 qualify, and the query is not part of the
            // segment. A URI without a path segment yields empty and false. Nothing is cached
            // until cacheEnabled is set true.
            val endsWithSgment = dataSpec.uri.lastPathSegment.orEmpty().let {
                it.endsWith(".ts") || it.endsWith(".mp4")
            }
            return cacheEnabled && endsWithSgment
        }
    }

    var cacheEnabled = false

    companion object CacheProvider {
        lateinit var cache: Cache

        @Synchronized
        fun getOrCreateCache(context: Context): Cache {
            // Synchronized, so the SimpleCache for this folder is created at most once per
            // process; NoOpCacheEvictor never removes entries.
            if (!::cache.isInitialized) {
                val folder = File(context.cacheDir, "media_v2")
                val cacheEvictor = NoOpCacheEvictor()
                val databaseProvider = StandaloneDatabaseProvider(context)
                cache = SimpleCache(folder, cacheEvictor, databaseProvider)
            }

            return cache
        }
    }
}
