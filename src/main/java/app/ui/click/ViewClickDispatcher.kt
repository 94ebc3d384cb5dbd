/*
 * Routes a view click to one of six actions on an untyped target, chosen by behavior. The actions
 * are a two-item image selector dialog, sending or dismissing comment input, forwarding to a
 * tooltip's close button, a date picker helper, navigating up, or an image holder's click action.
 * Behaviors 5 and above reach the last branch.
 */
package app.ui.click

import android.view.View
import app.actions.BoundAction
import app.comment.CommentAction
import app.coroutines.launchSafely
import app.common2.dismissSafely
import app.fragment.viewScope
import story2.AddImageViewHolder
import navigation.NavControllerFinder
import app.selector.create
import app.ui.binding.EditTextBindingBase
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import io.channel.plugin.android.view.form.ChDatePickerBottomSheet
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.shared.view.GripToolTipView

// Click listener whose action on [target] is chosen by [behavior].
class ViewClickDispatcher(val target: Any, val behavior: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (behavior) {
            0 -> {
                val it = target as LiveUpdateStreamingDeps
                val shower = it.coverImageChooseDialogShower
                val fragment = SelectorDialogFragment.create()
                val context = shower.context
                // The first item calls the shower's onImageCaptured and the second runs
                // BoundAction with code 3; the dialog is shown on the shower's fragment manager
                // with no tag.
                fragment.addItem(context.getString(2132019738), shower::onImageCaptured)
                fragment.addItem(context.getString(2132019739), BoundAction(shower, 3))
                fragment.showDialog(shower.fragmentManager, null)
            }
            1 -> {
                val it = target as CommentInputDialogFragment
                val binding = it.binding
                // Null text counts as empty through the == true check, so only non-empty input
                // launches CommentAction in the view scope; otherwise the dialog is dismissed.
                if ((binding as EditTextBindingBase).inputField.text?.isNotEmpty() == true) {
                    it.viewScope().launchSafely(null, CommentAction(it, 0))
                } else {
                    it.dismissSafely()
                }
            }
            2 -> {
                val it = target as GripToolTipView
                // If closeButton is null the click does nothing.
                it.closeButton?.onClick(v)
            }
            3 -> {
                val it = target as ChDatePickerBottomSheet
                ChDatePickerBottomSheet.d(it, v)
            }
            4 -> {
                val it = target as CategoryContentsNavDestFragment
                NavControllerFinder.find(it).navigateUp()
            }
            else -> {
                val it = target as AddImageViewHolder
                it.clickAction.invoke()
            }
        }
    }
}
