/*
 * Supplies small value conversions behind several functional interfaces, with the variant choosing
 * what apply returns, plus static string and hash helpers.
 */
package chat.support

import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.annimon.stream.function.Function
import com.dordavel.org.antlr.v4.runtime.CharStreams
import rx.functions.Func1

import app.common.ServiceRegistrarFactory
import functional.Mapping
import app.web.nav.ValueMapper
import utilities.ListenerRegistry

class ListFormatter(val variant: Int) :
    Mapping<Any?, Any?>,
    ValueMapper<Any?, Any?>,
    ListenerRegistry.Event<Any?>,
    Function<Any?, Any?>,
    Func1<Any?, Any?> {

    /**
     * Ignores both arguments and builds variant 5, which apply sends to the default CharStreams
     * branch.
     */
    constructor(entry: ServiceRegistrarFactory.Entry, index: Int) : this(5)

    companion object {
        // For y = 3 and prime = 31 the result is (x.hashCode() + 3) * 31, and Int overflow wraps
        // around.
        @JvmStatic
        fun hashCombine(x: Float, y: Int, prime: Int) = (x.hashCode() + y) * prime

        @JvmStatic
        fun concatLong(identifier: Long, prefix: String): String {
            return StringBuilder(prefix).append(identifier).toString()
        }

        // Appends to the caller's builder, so the builder itself is changed before its full
        // contents are returned.
        @JvmStatic
        fun appendListAndString(sb: StringBuilder, list: List<*>, suffix: String): String {
            sb.append(list).append(suffix)
            return sb.toString()
        }
    }

    override fun apply(o: Any?): Any? =
        when (variant) {
            0 -> {
                // An unset start time counts as zero.
                val startTimeUs = (o as TimedCues).startTimeUs
                if (startTimeUs == -9223372036854775807L) 0L else startTimeUs
            }
            // Variant 1 returns false for any input, null included.
            1 -> false
            6 -> AbsHostMessageHolder.d(o as String)
            else -> CharStreams.fromString(o as String)
        }

    override fun call(o: Any?): Any? = Api.d(o as UserChatsRepo)

    override fun invoke(o: Any?) {
    }
}
