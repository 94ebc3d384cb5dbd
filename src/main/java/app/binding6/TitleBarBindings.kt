/*
 * Forwards bound values to a TitleBar: title text, right count and background alpha are passed to
 * setters, and click listeners are assigned for the left, right and right2 buttons. The right2
 * button takes a ClickAdapter instead of a View.OnClickListener.
 */
package app.binding6

import android.view.View
import show.grip.presentation.shared.view.TitleBar
import app.listeners.ClickAdapter

object TitleBarBindings {

    @JvmStatic
    fun setTitleBarTitle(titleBar: TitleBar, title: CharSequence?) {
        titleBar.setTitleText(title)
    }

    @JvmStatic
    fun setTitleBarRightCount(titleBar: TitleBar, count: Long) {
        titleBar.setRightCount(count)
    }

    @JvmStatic
    fun setTitleBarAlpha(titleBar: TitleBar, alpha: Float) {
        titleBar.setBackgroundAlpha(alpha)
    }

    @JvmStatic
    fun setTitleBarLeftClick(titleBar: TitleBar, listener: View.OnClickListener) {
        titleBar.leftButtonClickListener = listener
    }

    @JvmStatic
    fun setTitleBarRightClick(titleBar: TitleBar, listener: View.OnClickListener) {
        titleBar.rightButtonClickListener = listener
    }

    @JvmStatic
    fun setTitleBarRight2Click(titleBar: TitleBar, listener: ClickAdapter) {
        titleBar.right2ButtonClickListener = listener
    }
}
