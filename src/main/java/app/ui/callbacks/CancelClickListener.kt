/*
 * Routes one click to the stored target according to kind: dismissing a dialog, notifying a
 * presenter or event receiver, passing target and view to ChTextField.a, or finishing an activity.
 */
package app.ui.callbacks

import android.app.Dialog
import android.view.View
import app.grid.span.SpanHolder
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import contentprofile.binding.ContentProfileBindings
import io.channel.plugin.android.view.form.ChTextField
import ui.listener.PresenterHolder

// kind 값에 따라 대상 객체의 클릭 동작을 나눈다.
class CancelClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as Dialog).dismiss()
            1 -> (target as PresenterHolder<*>).presenter.onItemClicked()
            2 -> ChTextField.a(target as ChTextField, view)
            3 -> (target as ContentProfileBindings).eventReceiver.onOkClicked()
            4 -> (target as InAppMessageActivity).finish()
            else -> {
                // Any kind above 4, or a negative one, is treated as a span holder: its tracker
                // hears of the close before the provided dialog is dismissed.
                val holder = target as SpanHolder<*>
                holder.tracker.onClosed()
                holder.targetProvider.invoke().dismiss()
            }
        }
    }
}
