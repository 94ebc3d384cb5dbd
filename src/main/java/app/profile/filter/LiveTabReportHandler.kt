/*
 * Reports one content from a plain callback, so it launches its own coroutine in viewModelScope
 * under the view model's exceptionHandler.
 */
package app.profile.filter

import androidx.lifecycle.viewModelScope
import app.profile.event.ProfileNavigationEvent
import app.usecase.ReportContentUseCase.ContentReportParam
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.ReportType

/**
 * 컨텐츠를 신고하고 완료 메시지를 보낸다.
 */
class LiveTabReportHandler(
    private val viewModel: LiveTabViewModel,
    private val contentId: String
) : (ReportType, String?) -> Unit {
    override fun invoke(reportType: ReportType, reportText: String?) {
        // invoke returns at once. If reportContent fails, await throws into exceptionHandler and
        // no completion message is sent. The coroutine is cancelled when the view model is
        // cleared, and a null reportText is passed on as is.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.reportContent(
                ContentReportParam(contentId, reportType, reportText)
            ).await()

            with(viewModel) {
                navigationEvent.tryEmit(ProfileNavigationEvent.ShowMessage(context.getString(R.string.msg_completed_report)))
            }
        }
    }
}
