/*
 * Holds the sign-in select fragment's collaborators so the Google and Facebook sign-in coroutines
 * and the click dispatcher can reach them through one object.
 */
package app.presentation.factory

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import binding.GripLiveSignInSelectBinding
import dialog.ChangeServiceConfirmDialogShower
import event.SignInSelectViewEventReceiver
import kotlinx.coroutines.CoroutineExceptionHandler
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import app.sns.auth.SnsAuth

class SignInSelectViewDeps(
    val getBinding: () -> GripLiveSignInSelectBinding,
    val fragment: Fragment,
    val dismissDialog: () -> Unit,
    viewEventReceiver: GripLiveSignInSelectViewModel,
    val snsAuth: SnsAuth,
    val changeServiceConfirmDialogShower: ChangeServiceConfirmDialogShower,
    val googleSignInActivityResultLauncher: ActivityResultLauncher<Intent>,
    val exceptionHandler: CoroutineExceptionHandler,
) {
    /**
     * The view model arrives as its concrete type but is exposed only as
     * SignInSelectViewEventReceiver, which is all the sign-in coroutines use.
     */
    val viewEventReceiver: SignInSelectViewEventReceiver = viewEventReceiver
}
