/*
 * Picks an apply behaviour by variant number. It also serves as a socket status action and as a
 * playback listener event that does nothing. The static helpers append a collection's size to a
 * builder, and obtain a LayoutInflater from a parent view group with null checks labelled by
 * caller-supplied messages. A third helper reads a composer group's current value after setting a
 * flag and beginning the group.
 */
package app.common

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.ChannelActionHandler
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView
import com.annimon.stream.function.Function
import rx.functions.Action1
import images.Placeholders
import kotlin.jvm.internal.Intrinsics
import loading.LoadInfo
import playback.ListenerRegistry
import reactive.Mapper
import text.IntAppender
import ui.GroupComposer

class ViewHelper(@JvmField val variant: Int) :
    ListenerRegistry.Event<PlaybackListener>,
    Action1<SocketStatus>,
    Function<Any?, Any?>,
    Mapper<Any?, Any?> {

    /**
     * The load info is not kept. Such instances use variant 0, which takes the file attachment
     * branch.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, loadInfo: LoadInfo) : this(0)

    override fun apply(value: Any?): Any? {
        // Variant 2 parses the value. Variant 4 ignores it, and random throws
        // NoSuchElementException if the placeholder list is empty. Every other variant, including
        // 0, treats the value as a nullable String.
        return when (variant) {
            2 -> ParseUtils.a(value)
            // picks a random placeholder drawable
            4 -> (Placeholders.drawables.value as List<*>).random() as Drawable
            else -> FileAttachmentView.b(value as String?)
        }
    }

    override fun call(obj: SocketStatus?) {
        ChannelActionHandler.c(obj)
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }

    companion object {
        @JvmStatic
        fun appendSize(collection: androidx.collection.r_2, builder: StringBuilder, suffix: String?): Int {
            // The size is read once and used both for the appended text and as the return value,
            // so the two always agree.
            val size = collection.k()
            IntAppender.append(size, builder)
            builder.append(suffix)
            return size
        }

        @JvmStatic
        fun inflaterFor(
            group: ViewGroup?,
            groupMessage: String,
            inflaterMessage: String,
            resultMessage: String
        ): LayoutInflater {
            // The group is checked before its context is read, so a null group fails with
            // groupMessage rather than at the context lookup.
            Intrinsics.checkNotNullParameter(group, groupMessage)
            val inflater = LayoutInflater.from(group!!.context)
            Intrinsics.checkNotNullExpressionValue(inflater, inflaterMessage)
            Intrinsics.checkNotNullParameter(inflater, resultMessage)
            return inflater
        }

        @JvmStatic
        fun readGroupValue(composer: GroupComposer, flag: Boolean, key: Int): Any? {
            // The flag is updated first, and the value returned is the one current after
            // beginGroup with the given key.
            composer.updateFlag(flag)
            composer.beginGroup(key)
            return composer.currentValue()
        }
    }
}
