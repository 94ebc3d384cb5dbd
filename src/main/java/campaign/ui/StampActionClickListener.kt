/*
 * Click listener that sends a FetchUrl action with the stored URL; a null URL throws
 * NullPointerException on click.
 */
package campaign.ui

import android.view.View
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class StampActionClickListener(
    private val listener: ComponentView.ActionListener,
    private val actionUrl: String?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.onAction(ComponentView.Action.FetchUrl(actionUrl!!))
    }
}
