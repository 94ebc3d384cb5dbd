/*
 * Routes a click to one of several handlers chosen by the integer kind. Each kind casts the stored
 * target to the type it expects, so a kind paired with the wrong target throws ClassCastException
 * only when the click happens. Kind 0 either forwards a roulette event id or builds and shows a
 * modal alert. Kinds 1 to 6 hand off to a presenter, a view, an activity, a coroutine sign-in or a
 * profile receiver, and any other kind calls the target as a function.
 */
package app.ui.callbacks

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity
import contentprofile.binding.ContentProfileBindings
import databinding.RouletteDialogAlertBinding
import kotlinx.coroutines.launch
import ui.listener.PresenterHolder
import show.grip.presentation.shared.view.LiveRouletteView
import signin.initiator.AlmeLiaDialogDependencies

class ClickDispatcher3(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as LiveRouletteView) {

                // Both checks must pass before the click is forwarded; with remainTicket 0 or an
                // empty eventId, the alert is shown instead.
                if (remainTicket > 0 && roulette.eventId.isNotEmpty()) {
                    onLiveRouletteClickListener?.onClick(roulette.eventId)

                    // Returns even when onLiveRouletteClickListener is null, so no alert appears
                    // in that case either.
                    return
                }

                val dialog = Dialog(context, 2132082713)
                val alertLayoutBinding = RouletteDialogAlertBinding.inflate(
                    LayoutInflater.from(dialog.context), null, false
                )
                // This must run before setContentView, because Android rejects window feature
                // requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(alertLayoutBinding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)

                alertLayoutBinding.confirmButton.setOnClickListener {
                    dialog.dismiss()
                }
                alertLayoutBinding.root.setOnClickListener {
                    dialog.dismiss()
                }
                // Picks the message by ticket counts: issued 3 of max 5 gives the first string,
                // and issued 5 of max 5 gives the second.
                alertLayoutBinding.ticketCount.text =
                    if (roulette.issuedTicket < roulette.maxTicket) {
                        resources.getText(2132018399)
                    } else {
                        resources.getString(2132018398)
                    }

                dialog.show()
            }
            1 -> (target as PresenterHolder<*>)
                .presenter
                .onActionClick()
            2 -> ChatInteractionView.g(target as ChatInteractionView, view)
            3 -> ChWebViewActivity.q(target as ChWebViewActivity, view)
            4 -> {
                (target as AlmeLiaDialogDependencies).let {
                    // Runs the sign-in in the lifecycle scope with exceptionHandler, so the
                    // coroutine stops with that lifecycle and its uncaught errors go to the
                    // handler.
                    it.lifecycleScope.launch(it.exceptionHandler) {
                        it.viewModel.signInWithKakao(it.requireActivity())
                    }
                }
            }
            5 -> (target as ContentProfileBindings)
                .eventReceiver
                .onProfileClick()
            6 -> (target as InAppMessageActivity)
                .finish()
            else -> (target as () -> Any?).invoke()
        }
    }
}
