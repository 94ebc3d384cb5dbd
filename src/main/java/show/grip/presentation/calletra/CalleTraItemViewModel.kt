/*
 * Wraps one CalleTraTip so the carousel can show its icon, title and size, together with a row id.
 */
package show.grip.presentation.calletra

import calletra.CalleTraTip
import app.model4.TripleIntState

data class CalleTraItemViewModel(private val calleTraTip: CalleTraTip) :
    TripleIntState,
    CalleTraAdapter.HasItemId {
    /**
     * The id is the tip's hashCode, so tips with equal hash codes would share a stable row id.
     */
    override val itemId = calleTraTip.hashCode().toLong()
    override fun getIconRes() = calleTraTip.drawableId
    override fun getTitleRes() = calleTraTip.titleId
    override fun getSizeDp() = calleTraTip.textSize
}
