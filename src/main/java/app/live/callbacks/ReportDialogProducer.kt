/*
 * On each invocation, creates a new text report dialog for one chat message. The message's id,
 * reporter, content, time and optional playback position go into a ReportSubmitter, which becomes
 * the dialog's submit callback. The dialog's category is set to chat, and it is shown through the
 * fragment manager from hideOnUserStayPauseFragmentManager.
 */
package app.live.callbacks

import app.common2.hideOnUserStayPauseFragmentManager
import show.grip.domain.model.ReportCategory
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.report.TextReportDialogFragment

class ReportDialogProducer(
    private val liveFragment: LiveFragment,
    private val chatMessageId: String,
    private val reporterId: String,
    private val messageContent: String,
    private val messageTimeMillis: Long,
    private val playbackPositionMillis: Long?
) : () -> Unit {
    override fun invoke() {
        // playbackPositionMillis may be null and is passed through unchanged.
        val onSubmit = ReportSubmitter(
            liveFragment = liveFragment,
            chatMessageId = chatMessageId,
            reporterId = reporterId,
            messageContent = messageContent,
            messageTimeMillis = messageTimeMillis,
            playbackPositionMillis = playbackPositionMillis
        )
        // Shown with a null tag, so each invoke adds a new dialog instance.
        TextReportDialogFragment()
            .also { dialog ->
                dialog.onSubmit = onSubmit
                dialog.reportCategory = ReportCategory.CHAT
            }
            .show(hideOnUserStayPauseFragmentManager(liveFragment), null)
    }
}
