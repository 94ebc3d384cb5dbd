package app.presentation.factory

import android.view.Window
import binding.GripLiveSignInSelectBinding
import dialog.MessageDialogShower
import navigation.SignInSelectNavigator

/**
 * Collaborators used when rendering the sign-in select UI state.
 */
class SignInSelectDependencies(
    val window: Window,
    val getBinding: () -> GripLiveSignInSelectBinding,
    val dismissDialog: () -> Unit,
    val navigator: SignInSelectNavigator,
    val messageDialogShower: MessageDialogShower,
)
