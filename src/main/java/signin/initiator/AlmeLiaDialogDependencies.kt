package signin.initiator

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.ResultDetailBinding
import app.banner.listener.FloatingBannerListener
import app.sns.auth.SnsAuth
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import almelia.viewmodel.AlmeLiaViewModel

/**
 * Dialog variant of the invite dependencies; adds an exception handler and holds a DialogFragment
 * instead of a Fragment.
 */
class AlmeLiaDialogDependencies(
	binding: () -> ResultDetailBinding,
	fragment: DialogFragment,
	context: Context,
	lifecycleScope: LifecycleCoroutineScope,
	snsAuth: SnsAuth,
	viewEventReceiver: AlmeLiaViewModel,
	exceptionHandler: CoroutineExceptionHandler
){
	val binding: () -> ResultDetailBinding = binding
	val fragment: DialogFragment = fragment
	val context: Context = context
	val lifecycleScope: LifecycleCoroutineScope = lifecycleScope
	val snsAuth: SnsAuth = snsAuth
	/**
	 * Narrowed to FloatingBannerListener, so continuations reach the view model only through that
	 * interface.
	 */
	val viewEventReceiver: FloatingBannerListener = viewEventReceiver
	/**
	 * The handler of the sign-in coroutines [bind] launches.
	 */
	val exceptionHandler: CoroutineExceptionHandler = exceptionHandler

	/**
	 * The dialog's choices, through the view model as the invite screen's: the top close button leaves
	 * (logged as the top close), the e-mail button opens e-mail sign-in, the label button ID/password
	 * sign-in, the Kakao button runs the Kakao sign-in in the dialog's scope (failures to the handler).
	 */
	fun bind() {
		binding().closeButton.setOnClickListener { viewEventReceiver.onShow() }
		binding().actionButton.setOnClickListener { viewEventReceiver.onClose() }
		binding().labelButton.setOnClickListener { viewEventReceiver.onDismiss() }
		binding().shareButton.setOnClickListener {
			lifecycleScope.launch(exceptionHandler) { AlmeLiaKakaoSignContinuation(this@AlmeLiaDialogDependencies).signInWithKakao() }
		}
	}
}
