/*
 * Click span for booster-layout nicknames that forwards clicks to listener.
 */
package app.dimens

import android.view.View

class NicknameClickSpan(
    val listener: View.OnClickListener,
) : ClickSpanBase() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
