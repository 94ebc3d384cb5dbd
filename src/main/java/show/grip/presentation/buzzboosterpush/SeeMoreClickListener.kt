package show.grip.presentation.buzzboosterpush

import android.view.View
import app.common2.dismissSafely

/**
 * The push banner's "see more" button: opens the payload's campaign when it names one, else the
 * reward home with the payload's destination, else the payload's scheme; the banner is dismissed
 * in each case.
 */
fun seeMoreClickListener(
    destination: String?,
    fragment: WelveViaPushDialogFragment,
    campaignId: String?,
    schemeUri: String?,
) = View.OnClickListener {
    with(fragment) {
        campaignId?.let {
            dismissSafely()
            navigator.showCampaign(requireActivity(), it)
            return@OnClickListener
        }
        destination?.let {
            dismissSafely()
            navigator.showHome(requireActivity(), it)
            return@OnClickListener
        }
        schemeUri?.let { viewModel.handleUriString(it) }
        dismissSafely()
    }
}
