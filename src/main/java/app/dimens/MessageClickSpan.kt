/*
 * Click span for message text that passes clicks and views to listener.
 */
package app.dimens

import android.view.View

class MessageClickSpan(
    val listener: View.OnClickListener,
) : ClickSpanBase() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
