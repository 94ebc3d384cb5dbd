/*
 * Wraps a marketing push survey dialog fragment. On observe it shows a middle toast built from a
 * check-in message and the current date, calls complete on the survey presenter, and then calls
 * the fragment's o with two false arguments, in that order.
 */
package app.notification.survey

import app.R
import notify.settings.MarketingPushSurveyPresenter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.notification.ui.dialog.survey.MarketingPushSurveyDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MarketingPushSurveyObserveData(private val fragment: MarketingPushSurveyDialogFragment) {
    /**
     * Shows a toast with today's date, notifies the presenter and closes the dialog.
     */
    fun observe() {
        with(fragment) {
            with(fragment) {
                val brabeLia = toastViewModel.value as CommonBrabeLiaViewModel
                // The toast has two lines: the check-in message, then the current date formatted
                // in the default locale as a four-digit year, month and day separated by dots.
                brabeLia.showMiddleToast("${getString(R.string.check_in_toast_message)}\n${SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date())}")
            }
            // complete runs only after the toast call returns, and before o is called.
            with(fragment) { (toastPresenter.value as MarketingPushSurveyPresenter).complete() }
            o(false, false)
        }
    }
}
