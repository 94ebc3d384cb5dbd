/*
 * Checks how the text report dialog turns the chosen reason and the typed text into a submission.
 * A CaptureEditBinding is inflated and bound to a real TextReportDialogViewModel, so radio checks,
 * typing and the confirm click go through the layout's bindings. The view model's
 * customReasonSelected and submitResult are then read directly. The main looper is idled after
 * each reason change so the view model sees the choice before the text and the confirm click.
 */
package show.grip.presentation.report

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import app.ui.binding.CaptureEditBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.R
import show.grip.domain.model.ReportCategory
import show.grip.domain.model.ReportType
import toast.TopSecondaryToastController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextReportFormTest {

    /**
     * Discards every toast overload, so the view model's messages need no visible UI under
     * Robolectric.
     */
    private object NoToasts : CallbackSink {
        override fun showTopSecondaryToast(messageRes: Int) {}
        override fun showTopPrimaryToast(message: String) {}
        override fun showMiddleToast(message: String) {}
        override fun showTopSecondaryToast(builderBlock: Function1<in TopSecondaryToastController, Unit>) {}
        override fun showTopSecondaryToast(message: String) {}
        override fun showTopPrimaryToast(messageRes: Int) {}
    }

    /**
     * Builds the form the way a dialog would: a converter that finds no message for any error, the
     * CONTENT_COMMENT category, and a binding inflated without a parent. executePendingBindings
     * applies the view model to the views at once, so the first check and click already reach it.
     */
    private fun form(): Pair<CaptureEditBinding, TextReportDialogViewModel> {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = TextReportDialogViewModel(application, object : ErrorMessageConverter {
            override fun getErrorMessage(throwable: Throwable): String? = null
        }, NoToasts, ReportCategory.CONTENT_COMMENT)
        val binding = CaptureEditBinding.inflate(LayoutInflater.from(application), null, false)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding to viewModel
    }

    @Test
    fun customReasonReportSendsEtcWithTheTypedText() {
        val (binding, viewModel) = form()

        binding.optionGroup.check(R.id.report_reason_etc)
        // Runs the main-looper work that the reason change posts before the text is typed and
        // confirmed.
        shadowOf(Looper.getMainLooper()).idle()
        binding.inputEdit.setText("links to a scam")
        binding.confirmButton.performClick()

        assertEquals(true, viewModel.customReasonSelected.value)
        // The free-text reason pairs ETC with exactly what was typed.
        assertEquals(ReportType.ETC to "links to a scam", viewModel.submitResult.value)
    }

    @Test
    fun presetReasonReportSendsItsTypeWithoutTheText() {
        val (binding, viewModel) = form()

        // Text is typed before a preset reason is chosen, so the test shows that existing input
        // does not leak into a preset submission.
        binding.inputEdit.setText("ignored")
        binding.optionGroup.check(R.id.report_reason_swear_word)
        shadowOf(Looper.getMainLooper()).idle()
        binding.confirmButton.performClick()

        assertEquals(false, viewModel.customReasonSelected.value)
        // A preset reason pairs its own type with an empty string, whatever the input field holds.
        assertEquals(ReportType.SWEAR_WORD to "", viewModel.submitResult.value)
    }
}
