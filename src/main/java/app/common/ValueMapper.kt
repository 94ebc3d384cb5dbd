/*
 * Maps a value according to the variant chosen at construction. Variant 1 ignores its input and
 * creates a new bitmap, variant 2 reads a user's id, variant 3 hands a nullable Long to a video
 * player helper, and every other variant extracts from a Record. It also acts as a playback
 * listener event that does nothing, and it offers two small static helpers.
 */
package app.common

import android.graphics.Bitmap
import codec.CodecReuse
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView
import com.annimon.stream.function.Function
import holders.ValueHolder
import kotlin.jvm.internal.Intrinsics
import playback.ListenerRegistry
import reactive.Mapper
import records.Record
import transport.PayloadTransformer

class ValueMapper(@JvmField val variant: Int) :
    ListenerRegistry.Event<PlaybackListener>,
    Mapper<Any?, Any?>,
    Function<Any?, Any?>,
    PayloadTransformer<Any?, Any?> {

    /**
     * The media info and codec reuse arguments are dropped. The instance gets variant 0, which
     * selects the Record branch.
     */
    constructor(
        eventInfo: PlaybackListener.EventInfo,
        mediaInfo: androidx.media3.common.a_2,
        reuse: CodecReuse
    ) : this(0)

    override fun apply(value: Any?): Any? {
        return when (variant) {
            // A new 1x1 alpha-only bitmap is allocated on every call.
            1 -> Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
            2 -> (value as User).id
            3 -> AttachmentVideoPlayerView.g(value as Long?)
            else -> (value as Record).extract()
        }
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }

    companion object {
        @JvmStatic
        fun createWithTag(message: String): ValueHolder<Any?> {
            val holder = ValueHolder<Any?>()
            Intrinsics.checkNotNullExpressionValue(holder, message)
            return holder
        }

        @JvmStatic
        fun appendClassName(factory: kotlin.jvm.internal.P_2, type: Class<*>, builder: StringBuilder): String {
            // Returns the builder's whole contents, including anything appended before this call.
            builder.append(factory.b(type))
            return builder.toString()
        }
    }
}
