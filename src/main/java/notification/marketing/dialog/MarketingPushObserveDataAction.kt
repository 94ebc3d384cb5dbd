/*
 * Finishes the marketing push survey dialog. It shows a toast made of a string resource and
 * today's date, marks the survey complete through the dialog's presenter, and only then dismisses
 * the fragment.
 */
package notification.marketing.dialog

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.notification.ui.dialog.bottom.MarketingPushBottomDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import notify.settings.MarketingPushSurveyPresenter
import show.grip.R
class MarketingPushObserveDataAction(
    private val fragment: MarketingPushBottomDialogFragment
) {
    fun run() {
        // This cast and the presenter cast below throw if the fragment holds other types.
        val toastViewModel = fragment.toastViewModel.value as CommonBrabeLiaViewModel
        val currentTimestampText = fragment.getString(R.string.notification_marketing_survey_finish_toast_description)
        // The pattern gives year, month and day joined by dots in the device's default locale; the
        // date goes on the line after the description.
        val dateFormattedCurrentTimestamp = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date())
        toastViewModel.setMessage("$currentTimestampText\n$dateFormattedCurrentTimestamp")

        val helper = fragment.pushDialogHelper.value as MarketingPushSurveyPresenter
        helper.complete()

        fragment.dismiss()
    }
}
