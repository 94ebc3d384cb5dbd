/*
 * Click span that passes each click, with its view, to an OnClickListener.
 */
package app.dimens

import android.view.View

class ListenerClickSpan(val listener: View.OnClickListener) : ClickSpanBase() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
