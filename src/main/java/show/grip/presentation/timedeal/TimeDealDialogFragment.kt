/*
 * Shows a frameless dialog for a time deal whose start and end times come from the navigation
 * arguments. Tapping the background navigates to a product display, and the close button pops the
 * back stack. The two texts are chosen by comparing the current time with the deal's start and
 * end.
 */
package show.grip.presentation.timedeal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.common2.setOnClick
import app.model7.TimeDeal
import app.ui.binding.FrameButtonBinding
import co.dalleno.common.ui.fragment.NavDestDialogFragment

class TimeDealDialogFragment : NavDestDialogFragment<FrameButtonBinding>() {

    /**
     * This is parsed anew from the fragment arguments on every read, and fromBundle throws if
     * "time" is missing or null.
     */
    private val time: TimeDeal.Time
        get() = TimeDealDialogFragmentArgs.fromBundle(requireArguments()).time

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082713)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().background.setOnClick {
            findNavController().navigate(HomeGraphDirections.moveToProductDisplay(ProductCode("ITEM-0150")))
        }
        requireBinding().closeButton.setOnClick {
            findNavController().popBackStack()
        }
        // The time is sampled once when the view is created, so the texts stay as they are if the
        // dialog remains open past the start or end.
        val now = System.currentTimeMillis()
        time.let {
            requireBinding().apply {
                // The texts depend on whether the deal has not started yet, is already over or is running
                when {
                    // Both comparisons are strict: with start 1000 and end 2000, now 500 means not
                    // started, 2500 means over, and 1000, 1500 or 2000 all count as running.
                    it.start > now -> {
                        secondText.text = getString(2132018418)
                        firstText.text = getText(2132018416)
                    }
                    it.end < now -> {
                        secondText.text = getString(2132018417)
                        firstText.text = getText(2132018415)
                    }
                    else -> {
                        secondText.text = "Hurry Up!"
                        firstText.text = getText(2132018414)
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameButtonBinding =
        DataBindingUtil.inflate(inflater, 2131559299, container, false, null)
}
