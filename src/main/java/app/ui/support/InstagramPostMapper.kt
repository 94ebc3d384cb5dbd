/*
 * Bundles unrelated callbacks into one class with no fields: activation starts a config load,
 * createExtractors yields one stream extractor, apply maps an Instagram media entity through the
 * view's static helper, test accepts only visible nested scroll views, and resolveLayout moves one
 * selection handle. The companion holds string-building and arithmetic helpers that share no state
 * with the instance.
 */
package app.ui.support

import android.view.View
import androidx.core.widget.NestedScrollView
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView
import com.annimon.stream.function.Function
import config.ConfigLoadedCallback
import extractors.StreamExtractor
import io.channel.org.threeten.bp.temporal.TemporalField
import reactive.Predicate2
import selvovio.Extractor
import selvovio.ExtractorProvider
import selection.CrossStatus
import selection.SelectionAdjuster
import selection.SelectionAdjustments
import selection.SelectionLayoutInfo
import selection.TextSelection
import state.ActiveStateMonitor
import state.ConfigLoader

class InstagramPostMapper : ExtractorProvider, ActiveStateMonitor.Listener, Predicate2, Function<Any?, Any?>,
    SelectionAdjuster {
    override fun onActiveChanged(active: Boolean) {
        if (active) {
            // The callback is registered before load starts, so it is already in the list when
            // loading runs; each activation adds another one.
            ConfigLoader.callbacks.add(ConfigLoadedCallback())
            ConfigLoader.load()
        }
    }

    override fun createExtractors(): Array<Extractor?> {
        return arrayOf(StreamExtractor())
    }

    override fun apply(p0: Any?): Any? {
        return InstagramView.f(p0 as InstagramMediaEntity?)
    }

    override fun test(p0: Any?): Boolean {
        // A non-View argument throws ClassCastException instead of returning false.
        val view = p0 as View
        return view is NestedScrollView && view.visibility == View.VISIBLE
    }

    /**
     * With no previous selection, builds one from the default boundaries; otherwise the earlier
     * selection object is returned as is unless the dragged handle's anchor moved.
     */
    override fun resolveLayout(layout: SelectionLayoutInfo): TextSelection? {
        var selection: TextSelection? = layout.previousSelection
        if (selection == null) {
            selection = SelectionAdjustments.initialSelection(
                layout,
                SelectionAdjuster.Boundaries.Default.INSTANCE
            )
        } else {
            val info = layout.currentInfo
            val isStartHandle = layout.isStartHandle
            // Holds the dragged handle's anchor before adjustment: the old end here, replaced by
            // the old start when the start handle is dragged.
            var previousAnchor = selection.end
            var start = selection.start
            val adjusted: TextSelection.Anchor
            val end: TextSelection.Anchor
            // only the anchor of the dragged handle is adjusted
            if (isStartHandle) {
                adjusted = SelectionAdjustments.adjustAnchor(layout, info, start)
                end = previousAnchor
                previousAnchor = start
                start = adjusted
            } else {
                adjusted = SelectionAdjustments.adjustAnchor(layout, info, previousAnchor)
                end = adjusted
            }
            if (adjusted != previousAnchor) {
                // For example, a collapsed status with start offset 10 and end offset 4 counts as
                // crossed, while collapsed with 4 and 10 does not.
                val crossed = (layout.crossStatus() == CrossStatus.CROSSED
                        || (layout.crossStatus() == CrossStatus.COLLAPSED
                        && start.offset > end.offset))
                selection = SelectionAdjustments.finishSelection(TextSelection(start, end, crossed), layout)
            }
        }
        return selection
    }

    companion object {
        /**
         * Appends to the caller's builder and returns its whole content, including anything
         * already in it: with sb holding "x=", value 5 and suffix ";" the result is "x=5;".
         */
        @JvmStatic
        fun appendValueThenSuffix(sb: StringBuilder, value: Any?, suffix: String?): String {
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun appendLongParts(
            firstLong: Long,
            prefix: String?,
            suffix: String?,
            sb: StringBuilder
        ) {
            // Appends in the order number, prefix, suffix; a null string appends the text null.
            sb.append(firstLong)
                .append(prefix)
                .append(suffix)
        }

        @JvmStatic
        fun appendTemporalField(prefix: String, field: TemporalField?): String {
            return StringBuilder(prefix).append(field).toString()
        }

        @JvmStatic
        fun appendClassName(cls: Class<*>?, prefix: String): String {
            val toString = StringBuilder(prefix).append(cls).toString()
            return toString
        }

        @JvmStatic
        fun scaleAndOffset(
            scaledSpinePendingCount: Int,
            packageAtMax: Int,
            spineCount: Int,
            scaledRelayoutCount: Int
        ): Int {
            // The product is computed in Int before the division truncates toward zero: 3, 10, 4,
            // 1 gives 30 / 4 = 7, plus 1 is 8; a spineCount of 0 throws ArithmeticException.
            return scaledSpinePendingCount * packageAtMax / spineCount + scaledRelayoutCount
        }

        @JvmStatic
        fun appendBooleanParts(
            booleanValueInner: String?,
            booleanValueOuter: String?,
            sb: StringBuilder,
            booleanValueInner2: Boolean,
            booleanValueOuter2: Boolean
        ) {
            // Strings and booleans alternate: "a", "b", true, false appends "atruebfalse".
            sb.append(booleanValueInner)
                .append(booleanValueInner2)
                .append(booleanValueOuter)
                .append(booleanValueOuter2)
        }
    }
}
