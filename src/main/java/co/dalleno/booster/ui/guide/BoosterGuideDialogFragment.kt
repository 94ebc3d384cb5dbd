/*
 * Shows a guide dialog whose title and subtitle get a hanging indent. It closes when the user taps
 * anywhere on its root view or on the action button, and also whenever the fragment pauses.
 * createBinding inflates the layout through data binding, and onViewCreated then reads those views
 * through requireBinding.
 */
package co.dalleno.booster.ui.guide

import android.os.Bundle
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.dalleno.booster.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding9.LayoutBindingBase as DialogBoosterGuideBinding
import app.common2.dismissSafely
import app.common2.setOnClick
@AndroidEntryPoint
class BoosterGuideDialogFragment : Hilt_BoosterGuideDialogFragment<DialogBoosterGuideBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BoosterGuideDialog)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the guide is gone after the screen is left, instead of showing
        // again on return.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().subtitle.text = SpannableString(getString(R.string.booster_guide_subtitle)).apply {
            // The first line starts at margin 0 and wrapped lines are indented 18 pixels, so
            // continuation lines sit indented under the first.
            setSpan(LeadingMarginSpan.Standard(0, 18), 0, 1, 0)
        }

        requireBinding().title.text = SpannableString(getString(R.string.booster_guide_title)).apply {
            setSpan(LeadingMarginSpan.Standard(0, 18), 0, 1, 0)
        }

        // A tap anywhere on the root view closes the dialog, not just a tap on the button.
        requireView().setOnClick { dismissSafely() }

        requireBinding().actionButton.setOnClick { dismissSafely() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBoosterGuideBinding =
        DataBindingUtil.inflate(inflater, R.layout.booster_guide_dialog_view, container, false, null)
}
