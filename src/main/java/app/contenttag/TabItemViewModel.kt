/*
 * Builds the display state for one sub-tag tab. The label, text color, indicator color and
 * highlight flag are all resolved once in the constructor, from whether this tag's tagSeq equals
 * selectedTagSeq and from isDark. A change of selection or theme therefore needs a new instance.
 * onClick only forwards to the lambda that was passed in.
 */
package app.contenttag

import android.app.Application
import androidx.core.content.ContextCompat as ContextColors
import app.model4.IndexedClickState
import show.grip.R
import show.grip.domain.model.ContentSubTag

class TabItemViewModel(
    context: Application,
    subTag: ContentSubTag,
    selectedTagSeq: Long,
    isDark: Boolean,
    onClick: () -> Unit,
) : IndexedClickState,
    TabItemAdapter.HasItemId, ContentTagItem {

    private val clickAction: () -> Unit = onClick

    /**
     * The Long hash folds tagSeq into 32 bits before widening, so two different tagSeq values can
     * end up with the same itemId.
     */
    override val itemId = subTag.tagSeq.hashCode().toLong()

    private val label: String = subTag.tagName

    /**
     * For the selected tag, dark mode gives color_tab_tag_selected and light mode gives gray_400.
     * Every other tag gets color_text_normal.
     */
    private val textColor: Int = if (subTag.tagSeq == selectedTagSeq) {
        if (isDark) {
            ContextColors.getColor(context, R.color.color_tab_tag_selected)
        } else {
            ContextColors.getColor(context, R.color.gray_400)
        }
    } else {
        ContextColors.getColor(context, R.color.color_text_normal)
    }

    /**
     * Uses the same selected colors as the text, but unselected tags get the divider color
     * color_div_00s instead.
     */
    private val indicatorColor: Int = if (subTag.tagSeq == selectedTagSeq) {
        if (isDark) {
            ContextColors.getColor(context, R.color.color_tab_tag_selected)
        } else {
            ContextColors.getColor(context, R.color.gray_400)
        }
    } else {
        ContextColors.getColor(context, R.color.color_div_00s)
    }

    // Only tags other than the selected one are shown highlighted.
    private val isHighlighted: Boolean = subTag.tagSeq != selectedTagSeq && subTag.strong

    /**
     * The interface getters carry display values: getIndex returns the text color, getCount the
     * indicator color, getKey the label and isSelected the highlight flag.
     */
    override fun getIndex(): Int = textColor
    override fun getCount(): Int = indicatorColor
    override fun getKey(): String = label
    override fun isSelected(): Boolean = isHighlighted

    override fun onClick() {
        clickAction()
    }
}
