/*
 * Shows a frameless dialog as a navigation destination with two tap targets. The close button pops
 * the navigation back stack. A tap on the empty layout posts an empty fragment result under
 * CONTENTS_PLAY_SERVICE_QUALITY_CHECK_FRAGMENT_RESULT_KEY and leaves the dialog open.
 */
package show.grip.presentation.contentplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import binding.ImageFrameLayoutBinding
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import app.common2.setOnClick
class ServiceQualityDialogFragment : NavDestDialogFragment<ImageFrameLayoutBinding>() {
	override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NO_FRAME, 2132082711)
	}
	
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ImageFrameLayoutBinding.inflate(inflater, container, false)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState)
		requireBinding().closeButtonView.setOnClick {
			findNavController().apply { popBackStack() }
		}
		
		requireBinding().emptyLayout.setOnClick {
			// A listener for this key on the parent fragment manager gets the result once it is at
			// least STARTED; with none registered, the latest result for the key is kept until one
			// is.
			parentFragmentManager.setFragmentResult(CONTENTS_PLAY_SERVICE_QUALITY_CHECK_FRAGMENT_RESULT_KEY, Bundle())
		}
	}
}
