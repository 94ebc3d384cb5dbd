/*
 * Adapts one object to several media callback interfaces, with flowVariant choosing how evaluate
 * and apply behave. onError ignores every error, and createExtractors returns a single new
 * StreamExtractor.
 */
package app.webview

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import callbacks.ResultMapper
import collect.FrozenList
import collect.ListViews
import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule
import com.annimon.stream.function.Function
import com.dordavel.com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.dordavel.com.google.android.exoplayer2.metadata.id3.Id3Decoder
import conversion.Converter
import formats.StreamExtractor
import playback.PlaybackErrors
import reactive.Mapper
import selection.TrackGroupFunction
import shared.EmptyList
import tracks.TrackSource

class MediaExtractorAdapter(
    val flowVariant: Int,
) : PlaybackErrors.Listener,
    ExtractorsFactory,
    ResultMapper,
    Mapper,
    Function<Any?, Any?>,
    Id3Decoder.FramePredicate,
    Converter {
    override fun onError(e: java.lang.Exception) {}

    override fun createExtractors(): Array<Extractor> {
        return arrayOf(StreamExtractor())
    }

    override fun evaluate(
        one: Int,
        two: Int,
        three: Int,
        four: Int,
        five: Int,
    ): Boolean =
        when (flowVariant) {
            // The result is true when (two, three, four) is (67, 79, 77) and five is 77, or (77,
            // 76, 76) and five is 84, but five is not checked when one is 2: (2, 67, 79, 77, 0)
            // gives true, while (1, 67, 79, 77, 0) gives false.
            0 -> {
                (two == 67 && three == 79 && four == 77 && (five == 77 || one == 2)) ||
                    (two == 77 && three == 76 && four == 76 && (five == 84 || one == 2))
            }
            else -> {
                Mp3Extractor.b(one, two, three, four, five)
            }
        }

    override fun apply(value: Any?): Any? =
        when (flowVariant) {
            // The throwable is dropped and an empty list is returned, but a non-Throwable input
            // throws ClassCastException.
            3 -> {
                value as Throwable
                EmptyList.INSTANCE
            }
            4 -> WebViewAttachmentModule.c(value as String?)
            else -> {
                // For any other variant, each track group is mapped through TrackGroupFunction(4),
                // and the transformed view is copied with FrozenList.copyOf.
                val trackGroups = (value as TrackSource).trackGroups
                val mapper = TrackGroupFunction(4)
                FrozenList.copyOf(ListViews.transform(trackGroups.groups, mapper))
            }
        }
}
