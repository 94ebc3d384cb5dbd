/*
 * Dispatches a view click by type: 0 asks the target action listener, if present, to fetch the
 * source button's action URL; other types pass the source item's sequence, as a Long, to the
 * target holder's handler.
 */
package app.booster.listeners

import android.view.View
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.TransparentButtonComponent
import app.category3.CategoryThemeItem
import ui.click.ClickHandlerHolder

internal class ActionClickListener(
    private val type: Int, // 0: transparent button action, otherwise a category item click
    private val target: Any?,
    private val source: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (type == 0) {
            // Source must be a TransparentButtonComponent, or the cast throws.
            val component = source as CampaignComponent
            (target as ComponentView.ActionListener?)?.onAction(ComponentView.Action.FetchUrl((component as TransparentButtonComponent).actionUrl))
        } else (target as ClickHandlerHolder).handler.invoke((source as CategoryThemeItem).sequence.toLong())
    }
}
