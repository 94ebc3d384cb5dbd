/*
 * Acts as a one-argument callback whose kind picks the job. Kind 0 fills a confirm dialog builder
 * whose positive button acts on the launcher for commentId. Any other kind starts a comment load
 * for commentId with the response it receives.
 */
package app.dispatch5

import comment.CommentListSaver
import app.feed3.LoadCommentsTask
import dialog.ConfirmDialogBuilder
import show.grip.data.api.responses.CommentListResponse

class ConfirmDialogLambda(
    val kind: Int,
    val commentId: Long,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = o as ConfirmDialogBuilder
                builder.title(DialogTitleLambda(0))
                builder.message(DialogMessageLambda(0))
                builder.negativeButton(DialogNegativeLambda(0), false)
                // For kind 0, target must be a BoosterRankingLauncher, or this cast throws.
                builder.positiveButton(DialogPositiveLambda(target as BoosterRankingLauncher, commentId))
                return Unit
            }
            else -> {
                val response = o as CommentListResponse
                val controller = target as CommentListSaver
                val task = LoadCommentsTask(controller, commentId, response)
                controller.taskRunner.run(task)
                return Unit
            }
        }
    }
}
