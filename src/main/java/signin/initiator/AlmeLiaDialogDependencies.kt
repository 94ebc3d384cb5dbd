package signin.initiator

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.ResultDetailBinding
import app.banner.listener.FloatingBannerListener
import app.sns.auth.SnsAuth
import kotlinx.coroutines.CoroutineExceptionHandler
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
	 * Stored for callers to use when launching coroutines; nothing shown here uses it.
	 */
	val exceptionHandler: CoroutineExceptionHandler = exceptionHandler
}
