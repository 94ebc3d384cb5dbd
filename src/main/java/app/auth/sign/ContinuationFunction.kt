/*
 * Bundles three small callbacks in one class: a task continuation that turns a successful token
 * task into a task holding just the token string, a listener event that only checks the listener's
 * type, and a function whose behaviour depends on kind. With kind 5, apply reads a JWT through a
 * Context; with any other kind, it copies a map. The companion helpers wrap a single-value
 * operator with a not-null check and append strings to a caller's builder.
 */
package app.auth.sign

import android.content.Context
import androidx.media3.common.Format
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.annimon.stream.function.Function
import decoder.DecoderReuseInfo
import kotlin.jvm.internal.Intrinsics
import listeners.ListenerRegistry
import playback.PlaybackListener
import rxconvert.SingleToStreamOperator
import rxsingle.SingleSourceOperator
import token.TokenResult

/**
 * Shared implementation of several small callbacks; [kind] selects the behaviour of [apply].
 */
class ContinuationFunction(@JvmField val kind: Int) :
    Continuation<Any?, Task<Any?>>, ListenerRegistry.Event<Any?>, Function<Any?, Any?> {

    /**
     * The three arguments are ignored and kind is fixed at 3, so apply on such an instance always
     * takes the map-copy branch.
     */
    constructor(eventInfo: PlaybackListener.EventInfo?, format: Format?, reuseInfo: DecoderReuseInfo?) : this(3)

    /**
     * For any kind but 5, the value must be a Map. The copy is a new HashMap, so later changes to
     * either map do not affect the other.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            5 -> PrefSupervisor.getJwt(value as Context?)
            else -> HashMap(value as Map<Any?, Any?>)
        }
    }

    override fun invoke(listener: Any?) {
        // The event has no effect; only the listener's type is checked.
        listener as PlaybackListener
    }

    /**
     * A failed task is answered with an already failed task carrying the same exception, so
     * continuations chained after this one see the original error instead of a cast failure on
     * result.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        return if (task.isSuccessful) {
            Tasks.forResult<Any?>((task.result as TokenResult).getToken())
        } else {
            Tasks.forException(task.exception!!)
        }
    }

    companion object {
        @JvmStatic
        fun <T> wrap(source: SingleSourceOperator<T>, message: String): SingleToStreamOperator<T> {
            val wrapped = SingleToStreamOperator<T>(source)
            // The message becomes the text of the NullPointerException thrown if the value checked
            // is null.
            Intrinsics.checkNotNullExpressionValue(wrapped, message)
            return wrapped
        }

        @JvmStatic
        fun appendClassName(c: Class<*>, builder: StringBuilder): String {
            // For a class without a canonical name, such as an anonymous class, StringBuilder
            // appends the text "null".
            builder.append(c.canonicalName)
            // The returned string holds everything in the builder, including text appended before
            // this call.
            return builder.toString()
        }

        @JvmStatic
        fun concat3(builder: StringBuilder, s: String?, s1: String?, s2: String?): String {
            // A null argument is appended as the text "null".
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            return builder.toString()
        }
    }
}
