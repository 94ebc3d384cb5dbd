package signin.initiator

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.ResultViewBinding
import app.banner.listener.FloatingBannerListener
import app.sns.auth.SnsAuth
import almelia.viewmodel.AlmeLiaViewModel

/**
 * Shared by the invite Facebook and Kakao continuations; the binding is passed as a function so it
 * is read when invoked.
 */
class InviteAlmeLiaDependencies(
	binding: () -> ResultViewBinding,
	fragment: Fragment,
	context: Context,
	lifecycleScope: LifecycleCoroutineScope,
	snsAuth: SnsAuth,
	viewEventReceiver: AlmeLiaViewModel,
){
	val binding: () -> ResultViewBinding = binding
	val fragment: Fragment = fragment
	val context: Context = context
	val lifecycleScope: LifecycleCoroutineScope = lifecycleScope
	val snsAuth: SnsAuth = snsAuth
	/**
	 * Typed as FloatingBannerListener, so continuations reach the view model only through that
	 * interface.
	 */
	val viewEventReceiver: FloatingBannerListener = viewEventReceiver

	/**
	 * The top back button leaves the screen (logged as the top close), the e-mail button opens
	 * e-mail sign-up; both through the view model.
	 */
	fun bind() {
		binding().backButton.setOnClickListener { viewEventReceiver.onShow() }
		binding().actionButton.setOnClickListener { viewEventReceiver.onClose() }
	}
}
