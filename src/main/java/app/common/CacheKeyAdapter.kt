/*
 * Bundles several single-method callbacks into one class, and the variant number given at
 * construction picks what the shared apply method does. One instance can be handed to any of these
 * interfaces: a cache key factory, an extractor supplier, a mapper or a playback listener event
 * that does nothing.
 */
package app.common

import com.annimon.stream.function.Function
import com.dordavel.com.google.android.exoplayer2.upstream.DataSpec
import com.dordavel.com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.dordavel.com.google.android.exoplayer2.upstream.cache.CacheUtil
import containers.ContainerExtractor
import extract.ExtractorSupplier
import extract.MediaExtractor
import java.util.Queue
import mapping.Transform
import playback.ListenerRegistry
import reactive.Mapper

class CacheKeyAdapter(@JvmField val variant: Int) :
    ListenerRegistry.Event<PlaybackListener>,
    Function<Any?, Any?>,
    CacheKeyFactory,
    ExtractorSupplier,
    Transform<Any?, Any?>,
    Mapper<Any?, Any?> {

    /**
     * Neither argument is kept. Instances built this way get variant 0, so apply takes its
     * fallback branch.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, error: Exception) : this(0)

    override fun apply(value: Any?): Any? {
        // Variant 1 expects a Queue and returns its size. Variant 4 expects a List and reports
        // whether it contains Boolean true, so a list of false and true gives true. Any other
        // variant returns a fixed string constant without reading the value. A value of the wrong
        // type throws ClassCastException.
        return when (variant) {
            1 -> (value as Queue<*>).size
            4 -> (value as List<Any?>).contains(true)
            else -> ""
        }
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        // Delegates wholly to the cache library's key derivation, so the keys match the ones the
        // library builds for the same DataSpec.
        return CacheUtil.getKey(dataSpec)
    }

    override fun createExtractors(): Array<MediaExtractor> {
        // Builds a new one-element array with a new extractor on each call, so no two callers
        // share an extractor instance.
        return arrayOf<MediaExtractor>(ContainerExtractor())
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }
}
