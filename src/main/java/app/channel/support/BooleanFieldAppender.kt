/*
 * Bundles several unrelated callbacks into one class, with the flowVariant passed to the
 * constructor kept as the only state. The two secondary constructors discard their arguments and
 * fix that value at 3 or 4. accept strips spacing from a view. transfer maps a number through a
 * piecewise power curve. apply, create and test each hand their input, or a registry lookup, to
 * another API. invoke reads flowVariant, but both of its branches are empty. The companion holds
 * static helpers that do arithmetic and string building.
 */
package app.channel.support

import analytics.AnalyticsCallbacks
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import colorspace.TransferFunction
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.dordavel.channel.plugin.android.antlr.TextBlockParser
import com.dordavel.channel.plugin.android.selector.ChannelSelector
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import common.EventData
import components.ComponentContainer
import components.ComponentFactory
import enums.EnumEntriesList
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics
import reactive.Consumer
import schema.DatabaseDelegate
import shared.EnumEntries
import storage.Sink
import util.ListenerList

class BooleanFieldAppender(
    val flowVariant: Int,
) : Consumer,
    TransferFunction,
    ListenerList.Event,
    Function<TextBlockParser.VariableFallbackContext, String?>,
    Predicate<String>,
    ComponentFactory {
    /**
     * The event time is ignored; only flowVariant = 3 is kept, and the next constructor likewise
     * keeps only 4.
     */
    constructor(eventTime: AnalyticsCallbacks.EventTime) : this(3)

    constructor(eventTime: AnalyticsCallbacks.EventTime, data: EventData) : this(4)

    override fun accept(value: Any?) {
        val t = value as View
        t.setPadding(0, 0, 0, 0)
        // The let still runs when layoutParams is null, but the type check is then false, so only
        // margin-capable params are changed and other params are left as they are.
        t.layoutParams.let { layoutParam ->
            if (layoutParam is ViewGroup.MarginLayoutParams) {
                // The relative start and end margins are zeroed along with all four absolute ones,
                // so neither layout direction keeps a gap.
                layoutParam.marginStart = 0
                layoutParam.marginEnd = 0
                layoutParam.setMargins(0, 0, 0, 0)
            }
        }
        when {
            t is TextView -> {
                // TextUtils.equals compares the text contents, so only text that is exactly ":" is
                // hidden, and GONE also removes the space it took; text such as " :" stays
                // visible.
                if (TextUtils.equals(t.text, ":")) {
                    t.visibility = View.GONE
                }
            }
        }
    }

    override fun apply(context: TextBlockParser.VariableFallbackContext): String? = context.text

    /**
     * The container is ignored; a value that is not a ScheduledExecutorService makes the cast
     * throw ClassCastException.
     */
    override fun create(container: ComponentContainer): Any? =
        ExecutorsRegistrar.c.get() as ScheduledExecutorService

    // Applies the transfer curve to the magnitude and keeps the sign of the input.
    override fun transfer(value: Double): Double {
        var magnitude: Double =
            if (value < 0.0) {
                -value
            } else {
                value
            }
        val divisor: Double
        // Example: 0.5 gives 0.5^0.41667 ≈ 0.74915, minus 0.05213 ≈ 0.69702, divided by 0.94787 ≈
        // 0.7354. Below the threshold the curve is linear, so 0.001 / 0.07740 ≈ 0.01292.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        return Math.copySign(magnitude / divisor, value)
    }

    override fun invoke(listener: Any?) {
        // A listener that is not an AnalyticsCallbacks throws ClassCastException; apart from this
        // check, neither branch of the when has any effect.
        listener as AnalyticsCallbacks
        when (flowVariant) {
            3 -> {}
            else -> {}
        }
    }

    override fun test(value: String): Boolean = ChannelSelector.b(value)

    companion object {
        @JvmStatic
        fun addChecked(
            builder: DatabaseDelegate.Result,
            send: Sink?,
            request: String,
            num: Int,
            number: Int,
        ): Int {
            // When send is null this throws NullPointerException with request used as the reported
            // parameter name, so the sum is only returned for a non-null send.
            Intrinsics.checkNotNullParameter(send, request)
            return num + number
        }

        @JvmStatic
        fun createInnerBuilder(
            first: EnumEntriesList,
            second: EnumEntriesList,
        ): EnumEntries.EntryIterator = second.EntryIterator()

        @JvmStatic
        fun appendFlags(
            end: String,
            start: String,
            builder: StringBuilder,
            min: Boolean,
            f: Boolean,
        ) {
            // Values are appended in the order min, end, f, start, with booleans rendered as
            // "true" or "false": end="a", start="b", min=true, f=false gives "trueafalseb".
            builder.append(min)
            builder.append(end)
            builder.append(f)
            builder.append(start)
        }
    }
}
