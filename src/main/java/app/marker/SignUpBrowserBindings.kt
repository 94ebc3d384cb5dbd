package app.marker

import app.functional2.Navigator
import app.ui.binding.LiveWebBinding5
import live.grip.presentation.signup.view.GripLiveSignUpBrowserFragment

/**
 * Exposes the binding getter under the kotlin.jvm.functions.Function0 type the navigator side expects.
 */
class SignUpBrowserBindings(
    getBinding: GripLiveSignUpBrowserFragment.NavigatorBindingGetter,
    val navigator: Navigator
) {
    val getBinding: kotlin.jvm.functions.Function0<LiveWebBinding5> = getBinding
}
