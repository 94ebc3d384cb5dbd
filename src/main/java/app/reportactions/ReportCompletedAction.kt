package app.reportactions

import android.app.Application
import app.main.navigation.ReviewActionViewModel
import io.reactivex.rxjava3.functions.Action
import show.grip.R

/**
 * A review report went through: the common toast says it was received. [kind] is the number the
 * report action passes (1, a review report).
 */
class ReportCompletedAction(
    private val viewModel: ReviewActionViewModel,
    private val kind: Int,
) : Action {
    override fun run() {
        viewModel.commonBrabeLia.showTopPrimaryToast(viewModel.getApplication<Application>().getString(R.string.report_complete_message))
    }
}
