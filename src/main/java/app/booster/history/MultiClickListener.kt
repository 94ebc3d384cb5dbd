/*
 * Sends a view click to one of several unrelated actions, chosen by the kind number given at
 * construction. The target is cast to the type that kind expects. The kinds cover a login-state
 * check, a sign-in coroutine, a survey preference choice, navigation to dormant-account auth and
 * plain callbacks. If a kind does not match its target's type, the click fails with
 * ClassCastException.
 */
package app.booster.history

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common2.safeNavigateDirections
import app.presentation.factory.FacebookSignInCoroutine
import app.presentation.factory.SignInSelectViewDeps
import brirevan.ActionToDormantAccountAuthFragment
import io.channel.plugin.android.view.video.PopupMediaView
import kotlinx.coroutines.launch
import app.ui.survey.SurveyDialogPresenter
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectFragment
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectState
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectViewModel

// Runs the click action chosen by kind on the given target.
class MultiClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as RaldaNixParams).viewEventReceiver.checkLoginState()
            1 -> {
                val deps = target as SignInSelectViewDeps

                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed, and its errors go to the given handler.
                deps.fragment.lifecycleScope.launch(deps.exceptionHandler, block = FacebookSignInCoroutine(deps))
            }
            2 -> {
                val presenter = target as SurveyDialogPresenter
                // Whether the low-price button is selected decides which of the two event keys is
                // sent.
                presenter.eventReceiver.onPreferenceClick(if (presenter.bindingProvider.invoke().preferLowPriceButton.isSelected) "marketing_push_popup.prefer_low_price" else "marketing_push_popup.prefer_brand")
            }
            3 -> {
                val fragment = target as DormantAccountAuthSelectFragment
                (fragment.viewModel.value as DormantAccountAuthSelectViewModel).state.value.let {
                    // Navigation happens only while the state is Content; in any other state the
                    // click does nothing.
                    if (it is DormantAccountAuthSelectState.Content) fragment.findNavController().safeNavigateDirections(
                        ActionToDormantAccountAuthFragment(
                            it.userId, it.byMail
                        ),
                        null
                    )
                }
            }
            4 -> PopupMediaView.b(target as () -> Unit, view)
            else -> (target as (View) -> Unit).invoke(view)
        }
    }
}
