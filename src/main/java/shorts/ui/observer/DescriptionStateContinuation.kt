/*
 * Renders a shorts description state: the expand-dependent image, the description text, view
 * count, timestamp and hashtag list. When expanded, the text and every hashtag are shown in full.
 * When collapsed, the text is squashed onto few lines and the hashtags are cut to those that fit
 * on one line, measured with a bold 15sp paint against the state's description width.
 */
package shorts.ui.observer

import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.view.isVisible
import app.hashtag.HashtagListItem
import app.shorts.model.ShortsDescriptionState
import app.ui.binding5.ProfileBinding
import kotlin.math.ceil
import app.hashtag.HashtagListAdapter

internal class DescriptionStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: ProfileBinding,
) : suspend (ShortsDescriptionState) -> Unit {

    override suspend fun invoke(state: ShortsDescriptionState) {
        binding.image.isVisible = state.isDescriptionExpanded
        val dateTimePanel = binding.dateTimePanel
        val hashtags = state.hashtags
        val descriptionText = state.descriptionText
        dateTimePanel.text.apply {
            if (state.isDescriptionExpanded) {
                text = descriptionText
                maxLines = Int.MAX_VALUE
            } else {
                // Any run of whitespace, newlines included, becomes a single space, e.g. "a\n\n b"
                // turns into "a b".
                text = descriptionText.replace(Regex("\\s+"), " ")
                // The collapsed text gets two lines, or one when a hashtag row is shown under it.
                maxLines = if (hashtags.isEmpty()) 2 else 1
            }
        }
        dateTimePanel.group.isVisible = state.isDescriptionExpanded
        dateTimePanel.number.setNumberText(state.viewCountText.toString())
        dateTimePanel.dateTime.setTimestamp(state.createdDate)
        dateTimePanel.recycler.isVisible = hashtags.isNotEmpty()
        // With no hashtags or a width of zero, nothing is submitted and the adapter keeps its
        // previous list.
        if (hashtags.isNotEmpty() && state.descriptionWidth != 0) {
            val list = if (state.isDescriptionExpanded) {
                hashtags.map { HashtagListItem(it, false) }
            } else {
                val metrics = dateTimePanel.root.context.resources.displayMetrics
                val text = hashtags.joinToString("  ") { "#$it" }
                val paint = TextPaint().apply {
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        15F,
                        metrics
                    )
                }
                // Room for "..." is reserved, e.g. a width of 600 px and an ellipsis of 20 px lay
                // the tags out in 580 px.
                val ellipsizeWidth = ceil(paint.measureText("...")).toInt()
                val width = state.descriptionWidth - ellipsizeWidth
                val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                    .build()
                if (layout.lineCount == 1) {
                    hashtags.map { HashtagListItem(it, false) }
                } else {
                    // Keep only the hashtags that fit on the first line.
                    val truncated = text.substring(0, layout.getLineEnd(0))
                    // Each '#'-prefixed run of word characters on the first line becomes an item,
                    // with the '#' dropped.
                    Regex("#(\\w+)").findAll(truncated)
                        .map { HashtagListItem(it.value.drop(1), false) }
                        .toList()
                }
            }
            (dateTimePanel.recycler.adapter as HashtagListAdapter)
                .submitList(list)
        }
    }

}
