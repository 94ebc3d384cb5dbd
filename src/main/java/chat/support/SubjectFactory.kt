/*
 * Turns subtitle cues into Bundles and provides a few other conversions and listeners, chosen by
 * the variant given at construction. For variant 0, apply reads a SubtitleCue's text, custom
 * spans, layout fields and optional bitmap, and writes each one under the SubtitleCue keys.
 * Variant 5 takes a support bot button's text, and every other variant returns null. The insets
 * listener and the Func1 call ignore the variant, and both event callbacks do nothing.
 */
package chat.support

import media.CancelClickListener
import media.EventFlags

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton
import com.annimon.stream.function.Function
import rx.functions.Func1

import insets.InsetsSnapshot
import insets.WindowInsetsListener

import java.io.ByteArrayOutputStream
import java.util.ArrayList

import arch.Transform
import checks.StateChecks
import app.common.ServiceRegistrarFactory
import functional.Mapping
import subjects.BehaviorSubject2
import subtitles.CustomSpanBundler
import subtitles.EmphasisMarkSpan
import subtitles.HorizontalTextSpan
import subtitles.RubyTextSpan
import subtitles.SubtitleCue
import utilities.ListenerRegistry

class SubjectFactory(val variant: Int) :
    Mapping<Any?, Any?>,
    ListenerRegistry.IterationFinishedEvent<Any?>,
    ListenerRegistry.Event<Any?>,
    Function<Any?, Any?>,
    Func1<Any?, Any?>,
    WindowInsetsListener,
    Transform<Any?, Any?> {

    /**
     * Discards its arguments and builds variant 3, for which apply returns null.
     */
    constructor(entry: ServiceRegistrarFactory.Entry, target: CancelClickListener.Target) : this(3)

    companion object {
        /**
         * Statuses 1 to 3 are not terminal, 4 and 5 are; any other value throws.
         */
        @JvmStatic
        fun isTerminalState(status: Int): Boolean =
            when (status) {
                1, 2, 3 -> false
                4, 5 -> true
                else -> throw NullPointerException()
            }

        // The space argument is unused, and each call returns a new, separate subject.
        @JvmStatic
        fun createEmptyList(space: String): BehaviorSubject2<Any> =
            BehaviorSubject2()
    }

    // Applies the top inset as the view's top margin.
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val backing = insets.backing
        // The top edge of getInsets(7) becomes the top margin; the other margins in the layout
        // params are left unchanged.
        val top = backing.getInsets(7).top
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = top
        // Assigning layoutParams again is what makes the view apply the changed margin.
        view.layoutParams = params
        // When the backing insets are not active, CONSUMED is returned in place of the incoming
        // snapshot.
        return if (!backing.isActive()) InsetsSnapshot.CONSUMED else insets
    }

    override fun apply(o: Any?): Any? {
        when (variant) {
            0 -> {
                // Writes the cue and its custom spans into a bundle.
                val cue = o as SubtitleCue
                val bundle = Bundle()
                val text = cue.text
                if (text != null) {
                    bundle.putCharSequence(SubtitleCue.KEY_TEXT, text)
                    // Text without spans is stored with no span list.
                    if (text is Spanned) {
                        val spanBundles = ArrayList<Bundle>()
                        for (span in text.getSpans(0, text.length, RubyTextSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putString(RubyTextSpan.KEY_TEXT, span.text)
                            spanData.putInt(RubyTextSpan.KEY_POSITION, span.position)
                            // Each span is bundled with a type code: 1 for ruby, 2 for emphasis
                            // and 3 for horizontal text, which carries no extra data.
                            spanBundles.add(CustomSpanBundler.bundleSpan(text, span, 1, spanData))
                        }
                        for (span in text.getSpans(0, text.length, EmphasisMarkSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putInt(EmphasisMarkSpan.KEY_MARK_SHAPE, span.markShape)
                            spanData.putInt(EmphasisMarkSpan.KEY_MARK_FILL, span.markFill)
                            spanData.putInt(EmphasisMarkSpan.KEY_POSITION, span.position)
                            spanBundles.add(CustomSpanBundler.bundleSpan(text, span, 2, spanData))
                        }
                        val horizontalSpans = text.getSpans(0, text.length, HorizontalTextSpan::class.java)
                        for (span in horizontalSpans) {
                            spanBundles.add(CustomSpanBundler.bundleSpan(text, span, 3, null))
                        }
                        // The span list is stored only when at least one span was found, so a
                        // Spanned text with none of these spans leaves the key absent.
                        if (!spanBundles.isEmpty()) {
                            bundle.putParcelableArrayList(SubtitleCue.KEY_CUSTOM_SPANS, spanBundles)
                        }
                    }
                }
                // These layout fields are written for every cue, whether or not it has text or a
                // bitmap.
                bundle.putSerializable(SubtitleCue.KEY_TEXT_ALIGNMENT, cue.textAlignment)
                bundle.putSerializable(SubtitleCue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment)
                bundle.putFloat(SubtitleCue.KEY_LINE, cue.line)
                bundle.putInt(SubtitleCue.KEY_LINE_TYPE, cue.lineType)
                bundle.putInt(SubtitleCue.KEY_LINE_ANCHOR, cue.lineAnchor)
                bundle.putFloat(SubtitleCue.KEY_POSITION, cue.position)
                bundle.putInt(SubtitleCue.KEY_POSITION_ANCHOR, cue.positionAnchor)
                bundle.putInt(SubtitleCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType)
                bundle.putFloat(SubtitleCue.KEY_TEXT_SIZE, cue.textSize)
                bundle.putFloat(SubtitleCue.KEY_SIZE, cue.size)
                bundle.putFloat(SubtitleCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight)
                bundle.putBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet)
                bundle.putInt(SubtitleCue.KEY_WINDOW_COLOR, cue.windowColor)
                bundle.putInt(SubtitleCue.KEY_VERTICAL_TYPE, cue.verticalType)
                bundle.putFloat(SubtitleCue.KEY_SHEAR_DEGREES, cue.shearDegrees)
                val bitmap = cue.bitmap
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so a quality of 0 does not lower the image quality; the
                    // boolean result of compress is passed to checkState.
                    StateChecks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    bundle.putByteArray(SubtitleCue.KEY_BITMAP_BYTES, stream.toByteArray())
                }
                return bundle
            }
            // Variant 5 maps a support bot button to its text; variants 1 to 4 and any other
            // number fall through to null.
            5 -> return (o as SupportBotButton).text
            else -> return null
        }
    }

    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
    }

    /**
     * Ignores the variant and always forwards a LoungeRepo to Api.f.
     */
    override fun call(o: Any?): Any? = Api.f(o as LoungeRepo)

    override fun invoke(o: Any?) {
    }
}
