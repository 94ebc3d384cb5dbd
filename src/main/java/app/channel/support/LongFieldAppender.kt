/*
 * Groups unrelated callbacks in one class, with behaviour chosen by flowVariant, which the
 * secondary constructor fixes at 5. accept zeroes a view's padding and margins. call builds a
 * LoungeChatsRepo from the two repos. createExtractors supplies one extractor. Variant 3 of invoke
 * reports a release timeout to a player listener. The companion helpers pair durations and write
 * strings in a fixed order.
 */
package app.channel.support

import analytics.AnalyticsCallbacks
import android.view.View
import android.view.ViewGroup
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import arch.Mapping
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import rx.functions.Func2
import components.ComponentContainer
import components.ComponentFactory
import containers.ContainerExtractor
import java.util.concurrent.ScheduledExecutorService
import media.EventFlags
import media.PlayerEvents
import player.PlayerFailure
import player.TimeoutError
import reactive.Consumer
import stats.DecoderStats
import storage.Sink
import timing.Duration
import util.ListenerList

class LongFieldAppender(
    val flowVariant: Int,
) : Consumer,
    ListenerList.Event,
    ListenerList.IterationFinishedEvent,
    Func2<LoungeRepo?, UserChatsRepo?, LoungeChatsRepo>,
    ComponentFactory,
    ExtractorsFactory,
    Mapping {
    /**
     * Both arguments are discarded, and since flowVariant becomes 5, invoke takes its else branch.
     */
    constructor(eventTime: AnalyticsCallbacks.EventTime, stats: DecoderStats) : this(5)

    /**
     * A non-null value that is not a List throws ClassCastException; otherwise the result is
     * always null.
     */
    override fun apply(value: Any?): Any? {
        value as List<*>?
        return null
    }

    /**
     * The container is ignored, and the looked-up value is cast, so a mismatch throws
     * ClassCastException.
     */
    override fun create(container: ComponentContainer): Any? =
        ExecutorsRegistrar.a.get() as ScheduledExecutorService

    override fun accept(value: Any?) {
        val t = value as View
        t.setPadding(0, 0, 0, 0)
        // The margins are changed only when the params support them; a null or plain
        // ViewGroup.LayoutParams is left as it is.
        t.layoutParams.let { layoutParam ->
            if (layoutParam is ViewGroup.MarginLayoutParams) {
                layoutParam.marginStart = 0
                layoutParam.marginEnd = 0
                layoutParam.setMargins(0, 0, 0, 0)
            }
        }
    }

    override fun call(
        p0: LoungeRepo?,
        p1: UserChatsRepo?,
    ): LoungeChatsRepo = LoungeChatsRepo(p0, p1)

    override fun onIterationFinished(
        listener: Any?,
        flags: EventFlags,
    ) {
        // The flags are ignored; the cast only rejects a non-null listener of the wrong type,
        // since null passes.
        listener as AnalyticsCallbacks?
    }

    override fun invoke(listener: Any?) {
        when (flowVariant) {
            // Variant 3 builds a PlayerFailure carrying a TimeoutError with a fixed message and
            // passes its numeric codes as they stand; any listener that is not a
            // PlayerEvents.Listener throws ClassCastException.
            3 -> {
                (listener as PlayerEvents.Listener).onPlayerError(
                    PlayerFailure(
                        2,
                        TimeoutError("Player release timed out."),
                        1003,
                    ),
                )
            }

            else -> {
                listener as AnalyticsCallbacks
            }
        }
    }

    /**
     * Each call returns a new one-element array holding a new ContainerExtractor.
     */
    override fun createExtractors(): Array<Extractor> = arrayOf(ContainerExtractor())

    companion object {
        @JvmStatic
        fun pairWith(
            amount: Long,
            unit: Duration,
        ): Pair<Duration, Duration> {
            // The given unit comes first in the pair, so amount=5 yields (unit, Duration(5)).
            val convertedUnit = Duration(amount)
            return Pair(unit, convertedUnit)
        }

        @JvmStatic
        fun appendFields(
            number: Long,
            str: String,
            sbr: StringBuilder,
            bottomDp: Boolean,
        ) {
            // bottomDp=true, str="x", number=7 appends "truex7".
            sbr.append(bottomDp)
            sbr.append(str)
            sbr.append(number)
        }

        @JvmStatic
        fun addFourStrings(
            sink: Sink,
            first: String,
            second: String,
            third: String,
            fourth: String,
        ) {
            // Four separate writes are made in argument order, with no separator added between the
            // strings.
            sink.write(first)
            sink.write(second)
            sink.write(third)
            sink.write(fourth)
        }
    }
}
