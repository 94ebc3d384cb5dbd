/*
 * Routes a View click to one of several unrelated actions, chosen by the integer kind given at
 * construction. The untyped target is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException on click. Kinds 0 to 5 have fixed handlers, and every other value
 * falls through to FullScreenPopupContentView.b.
 */
package app.presentation.factory

import android.view.View
import androidx.lifecycle.lifecycleScope
import closing.DualCloseAction
import co.dalleno.common.ui.widget.ExpandableTextView
import dormantnav.DormantAccountAuthDirections
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import item.ActionItemHolder
import kotlinx.coroutines.launch
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectFragment
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectUiState
import show.grip.presentation.shared.view.WebDestinationWebView
import app.common2.navigateSafely

/**
 * Click listener shared by several views; [kind] selects what [target] is and what a click does.
 */
class OnClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewDeps = target as SignInSelectViewDeps
                val scope = viewDeps.fragment.lifecycleScope
                // Runs in the fragment's lifecycleScope, so the launch is cancelled with the
                // fragment, and failures go to the shared exception handler.
                scope.launch(viewDeps.exceptionHandler, block = GoogleSignInIntentCoroutine(viewDeps))
            }
            1 -> (target as ActionItemHolder).listener.onActionClick()
            2 -> {
                val webView = target as WebDestinationWebView
                webView.isErrorShown = false
                webView.showProgress(true)
                webView.retryLoad()
            }
            3 -> {
                val textView = target as ExpandableTextView
                textView.toggleEvents.onNext(Unit)
                // The toggle event fires first, then the text is redrawn with the opposite of the
                // current expanded state.
                textView.updateText(textView.originalText, !textView.isExpanded)
            }
            4 -> {
                val closeAction = target as DualCloseAction
                closeAction.first.close()
                closeAction.second.close()
            }
            5 -> {
                val fragment = target as DormantAccountAuthSelectFragment
                val state = fragment.viewModel.uiState.value
                val loaded = state as? DormantAccountAuthSelectUiState.Loaded
                // Clicks while the state is anything but Loaded are ignored, since the directions
                // need its userId and authMethod.
                if (loaded != null) {
                    val navController = V3.b_2.a(fragment)
                    navController.navigateSafely(
                        DormantAccountAuthDirections(loaded.userId, loaded.authMethod),
                        null,
                    )
                }
            }
            else -> FullScreenPopupContentView.b(target as FullScreenPopupContentView, view)
        }
    }
}
