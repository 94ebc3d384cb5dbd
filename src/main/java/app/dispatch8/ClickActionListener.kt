/*
 * Routes one click to one of several unrelated actions, chosen by the integer kind fixed at
 * construction. Each branch casts the stored target to the type it expects, so a target and kind
 * that don't match throw ClassCastException only when the view is clicked.
 */
package app.dispatch8

import android.app.Dialog
import android.content.Context
import android.view.View
import app.footerview.FooterViewHolder
import app.headerview.HeaderViewHolder
import app.optionsheet.OptionViewHolder
import app.util.DialogUtils
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import com.dordavel.channel.plugin.android.ChannelLauncherView
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.shared.view.LiveRouletteView

class ClickActionListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    /**
     * Only kind 3 uses the clicked view; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0 dismisses the input dialog fragment through DialogUtils instead of
                // calling dismiss on it directly.
                DialogUtils.dismiss(target as GameAndChatInputDialogFragment)
            }

            1 -> {
                (target as OptionViewHolder).listener.onOptionClicked()
            }

            2 -> {
                LiveRouletteView.DEFAULT_INDEX
                (target as Dialog).dismiss()
            }

            3 -> {
                ChannelLauncherView.d(target as Context, view)
            }

            4 -> {
                (target as HeaderViewHolder).listener.onHeaderClicked()
            }

            5 -> {
                (target as FooterViewHolder).listener.onFooterClicked()
            }

            else -> {
                (target as InAppMessageActivity).run {
                    // Any kind outside 0 to 5 ends up here, so the target must then be an
                    // InAppMessageActivity.
                    skipInAppMessageService.skipToday()
                    finish()
                }
            }
        }
    }

}
