/*
 * Drives the Q&A input dialog inside the launched app: a route is registered on the loopback
 * server before launch, the dialog is shown from its create args, and every later step waits with
 * AppRun.idleUntil for the UI or the server to catch up. The recursive fragments helper finds the
 * dialog by searching child fragment managers as well as the activity's. The companion starts the
 * server once for the class and stops it after all tests.
 */
package show.grip.presentation.inputtext.inputqna

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.inputdialog.QnAInputDialogFragmentArgs
import app.ui.binding.SearchBarBinding4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.QnAType
import testing.AppRun

/**
 * The Q&A input dialog, started with a chat question to answer (the args the live cast screen's chat builds): it shows
 * the writer, takes the answer and sends the question and answer to the live's Q&A on the loopback stand-in, then closes.
 */
@RunWith(RobolectricTestRunner::class)
class QnAInputDialogTest {

    /**
     * Depth-first: each fragment is listed before the fragments of its own child manager, and
     * recursion ends at a manager with no fragments.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun anAnswerToAChatQuestionIsSentToTheLivesQnA() {
        // The route answers the Q&A post with an empty JSON object; the request log is later
        // checked against this same key.
        standIn.routes["POST /live/L1/qna"] = { _ -> "{}" }
        val activity = AppRun.launch()
        QnAInputDialogFragment.create(
            QnAInputDialogFragmentArgs(QnAInputType.Create("L1", "Is it waterproof?", "Mina", QnAType.QNA, 7L, "u9"))
        ).show(activity.supportFragmentManager, null)

        // show() commits the transaction asynchronously, so the test waits for a resumed dialog
        // before touching its view.
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is QnAInputDialogFragment && it.isResumed } })
        val dialog = fragments(activity.supportFragmentManager).single { it is QnAInputDialogFragment } as QnAInputDialogFragment
        // The !! fails the test at once if the dialog's root view carries no SearchBarBinding4.
        val binding = DataBindingUtil.getBinding<SearchBarBinding4>(dialog.requireView())!!
        assertTrue(AppRun.idleUntil { binding.hintText.text.toString() == "Reply to Mina" })
        // With the field still empty the submit button is hidden; the typed answer is what makes
        // it visible.
        assertEquals(View.GONE, binding.submitButton.visibility)

        binding.inputField.setText("Yes, fully")
        assertTrue(AppRun.idleUntil { binding.submitButton.visibility == View.VISIBLE })
        binding.submitButton.performClick()

        // The message argument prints every recorded request if the post never arrives.
        assertTrue(standIn.requests.toString(), AppRun.idleUntil { "POST /live/L1/qna" in standIn.requests })
        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).none { it is QnAInputDialogFragment } })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
