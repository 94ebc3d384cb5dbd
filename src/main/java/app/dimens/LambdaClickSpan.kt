/*
 * Click span that runs a stored lambda and ignores the clicked view.
 */
package app.dimens

import android.view.View

class LambdaClickSpan(val action: () -> Unit) : ClickSpanBase() {

    override fun onClick(widget: View) {
        action.invoke()
    }
}
