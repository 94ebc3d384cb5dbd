/*
 * Builds the processing stage for one source item of one track. It reads the timeline,
 * interpolators, codecs, stretcher, resampler, sink and logger from the BaseInjector that is held
 * as the function reference's receiver. Each call logs its arguments, reuses or creates the
 * interpolator for that track and index, wraps the item in a packet source and the shared sink in
 * a packet sink, and then picks a builder by source kind and track.
 */
package app.media.pipeline

import android.media.MediaFormat
import engine.InterpolatorFactory
import kotlin.jvm.internal.FunctionReferenceImpl
import packet.PacketSink
import packet.PacketSource
import stage.AudioBuilder
import stage.EmptyBuilder
import stage.PassThroughBuilder
import stage.Stage
import stage.VideoBuilder
import track.SourceKind
import track.TrackType

/** Function reference to [BaseInjector.createPipeline]. */
class PipelineCreator(arity: Int, receiver: Any, owner: Class<*>, name: String, descriptor: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, descriptor, flags), (TrackType, Int, SourceKind, MediaFormat) -> Stage {
    override fun invoke(track: TrackType, index: Int, kind: SourceKind, format: MediaFormat): Stage {
        val self = receiver as BaseInjector
        self.logger.log(2, null, "createPipeline($track, $index, $kind), format=$format")
        // The cache is keyed by the pair of track and index, so repeated calls for the same item
        // share one InterpolatorFactory.
        val interpolator = self.interpolators.cache.getOrPut(track to index) {
            InterpolatorFactory(index, self.interpolators, track)
        }
        val items = self.timeline[track]
        val sourceItem = items[index]
        // SwitchTask with index 0 makes the source ask whether this track's position is more than
        // 100 past the current position.
        val packetSource = PacketSource(sourceItem, SwitchTask(0, self, track))
        // The sink's check is true while a later item follows this index, and false for the last
        // item, such as index 2 of 3.
        val packetSink = PacketSink(self.sink, (PageIndexLessThanCount(index, items)))
        return when (kind) {
            // None and Silence both produce the same empty stage.
            SourceKind.None -> Stage("Empty", EmptyBuilder.invoke().steps)
            SourceKind.Silence -> Stage("Empty", EmptyBuilder.invoke().steps)
            SourceKind.Pass -> Stage("PassThrough($track)", PassThroughBuilder(packetSource, track, interpolator, packetSink).invoke().steps)
            SourceKind.Active -> {
                val codecs = self.codecs
                val stretcher = self.stretcher
                val resampler = self.resampler
                // Active kinds branch on the track: Video and Audio each get their own builder,
                // and both builders take the format and codecs.
                when (track) {
                    TrackType.Video -> Stage("Video", VideoBuilder(packetSource, interpolator, format, codecs, packetSink).invoke().steps)
                    TrackType.Audio -> {
                    val checkerboard2 = AudioBuilder(packetSource, interpolator, stretcher, resampler, format, codecs, packetSink)
                    return Stage("Audio", checkerboard2.invoke().steps,)
                }

                }
            }
        }
    }
}
