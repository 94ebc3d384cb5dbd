/*
 * Shows a dialog at a navigation destination that explains a purchase quantity limit, with a title
 * chosen from a navigation argument. A tap on the background pops the back stack, and the close
 * button navigates up. Each time the dialog starts, it clears the light navigation bar flag on its
 * view.
 */
package show.grip.presentation.limitedsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.common2.setOnClick
import app.presentation.purchase.LimitQuantityGuideDialogFragmentArgs
import app.ui.binding.FrameControlsBinding
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import show.grip.R

class LimitQuantityGuideDialogFragment : NavDestDialogFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FrameControlsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.TwoTbarCorpTheme_Base_FrameControlsDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read lazily from the fragment's arguments when args is first used.
        val args: LimitQuantityGuideDialogFragmentArgs by navArgs()

        requireBinding().apply {
            (this as FrameControlsBinding).apply {
                background.setOnClick { findNavController().popBackStack() }
                closeButton.setOnClick { findNavController().navigateUp() }
                // When purchasable is true the title is title300, and when it is false the title
                // is title301.
                val isSufficientPurchased = args.purchasable
                titleView.text = getString(
                    if (isSufficientPurchased)
                        R.string.frame_controls_title300
                    else
                        R.string.frame_controls_title301
                )
            }
        }
    }

    /**
     * Clears the light navigation bar flag.
     */
    override fun onStart() {
        super.onStart()

        view?.apply {
            // ANDing with the inverted mask clears only that one bit and keeps every other
            // visibility flag as it was.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}
